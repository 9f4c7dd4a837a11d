/*
 * Integer codes for shape, text and image title layers, checked at compile time by a source-only
 * IntDef.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

/**
 * Title layer type.
 */
@IntDef(TitleLayerType.SHAPE, TitleLayerType.TEXT, TitleLayerType.IMAGE)
@Retention(AnnotationRetention.SOURCE)
annotation class TitleLayerType {

    companion object {
        const val SHAPE = 0
        const val TEXT = 1
        const val IMAGE = 2
    }
}
