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
}

/** A seek over the player: from [startTime] to [endTime] in ms. */
class PlayerSeekGesture(val startTime: Long, val endTime: Long) : PlayerGesture()
