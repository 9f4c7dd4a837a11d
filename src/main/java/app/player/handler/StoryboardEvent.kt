package app.player.handler

/** State of a storyboard job: [IdleState], [CompleteState], [ErrorState] or [FinishedState]. */
abstract class StoryboardEvent
