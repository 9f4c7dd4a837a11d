/*
 * Shadow color, opacity, angle, distance and blur; it renders only with a non-transparent color
 * and positive opacity and distance, so the defaults draw nothing.
 */
package com.pelnodor.luma.data.cache.model.title

import android.graphics.Color

data class ShadowAttributes(
    val color: Int = Color.BLACK,
    val opacity: Int = 0,
    val angleDegress: Float = 0.0F,
    val distance: Int = 0,
    val blur: Int = 0
) {
    val shouldRender: Boolean get() = color != Color.TRANSPARENT && opacity > 0 && distance > 0
}
