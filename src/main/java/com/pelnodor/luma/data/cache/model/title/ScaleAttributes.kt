/*
 * Rotation in degrees plus overall, horizontal and vertical scale percentages, defaulting to
 * unrotated at 100 percent.
 */
package com.pelnodor.luma.data.cache.model.title

data class ScaleAttributes(
    val rotationDegress: Float = 0.0F,
    val scalePercent: Float = 100.0F,
    val scaleXPercent: Float = 100.0F,
    val scaleYPercent: Float = 100.0F
)
