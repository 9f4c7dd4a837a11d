/*
 * Gives the Int codes 0 to 5 for a media kind; VIDEO and AUDIO share their numbers with
 * LumaProjectTrackType, but SUBTITLE does not (5 here, 2 there).
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

@IntDef(
    MediaType.VIDEO,
    MediaType.AUDIO,
    MediaType.GRAPHIC,
    MediaType.TITLE,
    MediaType.TRANSITION,
    MediaType.SUBTITLE
)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaType {
    companion object {
        const val VIDEO: Int = 0
        const val AUDIO: Int = 1
        const val GRAPHIC: Int = 2
        const val TITLE: Int = 3
        const val TRANSITION: Int = 4
        const val SUBTITLE: Int = 5
    }
}
