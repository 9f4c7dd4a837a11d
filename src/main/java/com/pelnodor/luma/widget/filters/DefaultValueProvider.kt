package com.pelnodor.luma.widget.filters

/**
 * Mode answers for [DoubleTapGestureHandler]: [DEFAULT] answers 1, the mode in which a double tap
 * is recognised.
 */
object DefaultValueProvider {
    @JvmField
    val DEFAULT: () -> Int = { 1 }

    /** The pan slider's double-tap value: the centre, 50. */
    @JvmField
    val IntegerTwo = SliderResetValue(50)

    /** The volume slider's double-tap value: 0 dB. */
    @JvmField
    val IntegerThree = SliderResetValue(0f)
}

/** The value a slider goes back to on a double tap (see [DoubleTapGestureHandler]'s second form). */
class SliderResetValue(val value: Any)
