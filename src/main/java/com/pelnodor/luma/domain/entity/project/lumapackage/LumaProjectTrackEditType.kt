/*
 * Declares the Int codes for a track's editType, INSERT as 0 and OVERWRITE as 1, checked only by
 * lint through @IntDef.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

@IntDef(
    LumaProjectTrackEditType.INSERT,
    LumaProjectTrackEditType.OVERWRITE
)
@Retention(AnnotationRetention.SOURCE)
annotation class LumaProjectTrackEditType {
    companion object {
        const val INSERT: Int = 0
        const val OVERWRITE: Int = 1

    }
}
