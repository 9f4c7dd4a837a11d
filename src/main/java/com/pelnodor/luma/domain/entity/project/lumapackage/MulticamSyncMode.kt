/*
 * Names the Int codes 0 to 3 for a multicam sync mode, with NONE last at 3 rather than 0; only
 * lint checks them.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

@IntDef(
    MulticamSyncMode.AUTO,
    MulticamSyncMode.TIMECODE,
    MulticamSyncMode.AUDIO,
    MulticamSyncMode.NONE
)
@Retention(AnnotationRetention.SOURCE)
annotation class MulticamSyncMode {
    companion object {
        const val AUTO: Int = 0
        const val TIMECODE: Int = 1
        const val AUDIO: Int = 2
        const val NONE: Int = 3
    }
}
