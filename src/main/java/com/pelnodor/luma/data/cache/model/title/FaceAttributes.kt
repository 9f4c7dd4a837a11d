/*
 * Fill color and opacity, defaulting to white at opacity 100.
 */
package com.pelnodor.luma.data.cache.model.title

import android.graphics.Color

data class FaceAttributes(
    val color: Int = Color.WHITE,
    val opacity: Int = 100,
)
