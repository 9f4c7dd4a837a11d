package events

/**
 * Requests to the storyline screen to change its scene: the full-screen preview on or off
 * (StorylineCallback2 case 25).
 */
sealed interface ScreenEvent

/** Switches to the full-screen scene, from the project list or the storyline scene. */
object EnterFullScreen : ScreenEvent

/** Back from full screen to the layout for the device orientation. */
object ExitFullScreen : ScreenEvent
