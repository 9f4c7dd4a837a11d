/*
 * Names track flag values 1 and 2; this @IntDef lacks flag = true, so lint expects one value, not
 * a combination.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

@IntDef(
    LumaProjectTrackFlag.DONT_ANCHOR,
    LumaProjectTrackFlag.TRANSITION_SLICE
)
@Retention(AnnotationRetention.SOURCE)
annotation class LumaProjectTrackFlag {
    companion object {
        const val DONT_ANCHOR: Int = 1
        const val TRANSITION_SLICE: Int = 2
    }
}
