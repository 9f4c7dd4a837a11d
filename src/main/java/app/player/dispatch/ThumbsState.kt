package app.player.dispatch

/** Progress of a thumbnail batch: [PendingState], [CompleteState], [ErrorState] or [CancelledState]. */
abstract class ThumbsState
