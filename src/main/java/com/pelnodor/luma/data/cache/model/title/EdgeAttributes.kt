/*
 * Outline color, opacity and width; it renders only with a non-transparent color and positive
 * opacity and width.
 */
package com.pelnodor.luma.data.cache.model.title

import android.graphics.Color

data class EdgeAttributes(
    val color: Int = Color.WHITE,
    val opacity: Int = 100,
    val width: Int = 0
) {

    val shouldRender: Boolean get() = color != Color.TRANSPARENT && opacity > 0 && width > 0
}
