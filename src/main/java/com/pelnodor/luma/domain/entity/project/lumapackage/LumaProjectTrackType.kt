/*
 * Lists the Int codes 0 to 4 for a track's trackType; SOURCE retention limits the check to compile
 * time, so parsed JSON is never validated against it.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

@IntDef(
    LumaProjectTrackType.VIDEO,
    LumaProjectTrackType.AUDIO,
    LumaProjectTrackType.SUBTITLE,
    LumaProjectTrackType.ANY,
    LumaProjectTrackType.NONE
)
@Retention(AnnotationRetention.SOURCE)
annotation class LumaProjectTrackType {
    companion object {
        const val VIDEO: Int = 0
        const val AUDIO: Int = 1
        const val SUBTITLE: Int = 2
        const val ANY: Int = 3
        const val NONE: Int = 4

    }
}
