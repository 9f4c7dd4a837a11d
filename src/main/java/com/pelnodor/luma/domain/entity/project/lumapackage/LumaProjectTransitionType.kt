/*
 * Gives the Int codes for a transition role, NONE as 0 through TRANSITION as 3; the annotation
 * only lets lint flag other Int values at compile time.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

@IntDef(
    LumaProjectTransitionType.NONE,
    LumaProjectTransitionType.INCOMING,
    LumaProjectTransitionType.OUTGOING,
    LumaProjectTransitionType.TRANSITION
)
@Retention(AnnotationRetention.SOURCE)
annotation class LumaProjectTransitionType {
    companion object {
        const val NONE: Int = 0
        const val INCOMING: Int = 1
        const val OUTGOING: Int = 2
        const val TRANSITION: Int = 3
    }
}
