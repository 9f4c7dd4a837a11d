/*
 * Holds an RGBA color as floats in 0..1 and converts it to and from packed ARGB integers.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import kotlin.math.round

data class UIColor(
    val red: Float,
    val green: Float,
    val blue: Float,
    var alpha: Float = 1f
) {

    companion object {
        /**
         * Unpacks ARGB with alpha in the top byte, so 0x80FF0000 gives red 1 and alpha 128/255,
         * about 0.502.
         */
        fun create(color: Int): UIColor =
            UIColor(
                ((color shr 16) and 0xFF) / 255f,
                ((color shr 8) and 0xFF) / 255f,
                (color and 0xFF) / 255f,
                ((color shr 24) and 0xFF) / 255f
            )

        /**
         * Each access builds a new instance, so changing alpha on one leaves the others untouched.
         */
        val GREEN: UIColor get() = UIColor(0f, 1f, 0f, 1f)
        val WHITE: UIColor get() = UIColor(1f, 1f, 1f, 1f)
    }


    /**
     * Expects components in 0..1, rounds each to 0..255, and packs them back as ARGB.
     */
    fun getColorInt(): Int {
        return round(alpha * 255.0f).toInt() shl 24 or
                (round(red * 255.0f).toInt() shl 16) or
                (round(green * 255.0f).toInt() shl 8) or
                round(blue * 255.0f).toInt()
    }
}
