package conversion

import kotlin.math.cbrt
import kotlin.math.pow

/**
 * The volume slider position (-90..12) for a level in dB: the inverse of the slider's curve
 * (position normalised over its 102-unit span, cubed, 20·log10 of four times that, scaled by
 * 0.9945864 about -90).
 */
fun decibelsToSliderValue(decibels: Float): Float {
    val min = -90f
    val max = 12f
    val unscaled = (decibels - min) / 0.9945864f + min
    val cubed = 10.0.pow(unscaled / 20.0) / 4.0
    return (cbrt(cubed) * (max - min)).toFloat() + min - 2.031952f
}
