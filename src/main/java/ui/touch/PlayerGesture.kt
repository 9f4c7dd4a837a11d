package ui.touch

/**
 * A gesture on a player surface, as the player screens' gesture callbacks receive it: one of the
 * fixed gestures in [PlayerGestureConstants], or a [PlayerSeekGesture] carrying a time range.
 */
open class PlayerGesture

/** The fixed player gestures, compared by identity. */
object PlayerGestureConstants {
    @JvmField val SINGLE_TAP = PlayerGesture()
    @JvmField val DOUBLE_TAP = PlayerGesture()
    @JvmField val SWIPE_LEFT = PlayerGesture()
    @JvmField val SWIPE_RIGHT = PlayerGesture()

    // The names the clip preview's gesture observer (EditorStateObserver 14) compares with
    @JvmField val SingleTap = SINGLE_TAP
    @JvmField val DoubleTap = DOUBLE_TAP
    @JvmField val FrameForward = PlayerGesture()
    @JvmField val FrameBackward = PlayerGesture()
    @JvmField val MarkIn = PlayerGesture()
    @JvmField val MarkOut = PlayerGesture()
    @JvmField val PressStart = PlayerGesture()
    @JvmField val PressEnd = PlayerGesture()

    // The zoom gestures the title preview's gesture observer (PlayerUiHandler 9) compares with
    @JvmField val ZOOM_IN = PlayerGesture()
    @JvmField val ZOOM_OUT = PlayerGesture()

    // The names the transition preview's gesture observer (PlayerBindingAction 8) compares with
    @JvmField val singleTap = SINGLE_TAP
    @JvmField val doubleTap = DOUBLE_TAP
}

/** A seek over the player: from [startTime] to [endTime] in ms. */
class PlayerSeekGesture(val startTime: Long, val endTime: Long) : PlayerGesture()
