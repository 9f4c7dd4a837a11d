/*
 * Integer codes for top, middle and bottom text alignment, with a source-retained IntDef limiting
 * parameters to these three.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

/**
 * Vertical text alignment.
 */
@IntDef(
    VerticalTextAlignment.TOP, VerticalTextAlignment.MIDDLE,
    VerticalTextAlignment.BOTTOM
)
@Retention(AnnotationRetention.SOURCE)
annotation class VerticalTextAlignment {

    companion object {
        const val TOP = 0
        const val MIDDLE = 1
        const val BOTTOM = 2
    }
}
