/*
 * Integer level with link, lock and hide flags; only linking starts enabled.
 */
package com.pelnodor.luma.domain.entity.project.volume

data class TrackHeaderMixerState(
    val level: Int = 0,
    val isLinked: Boolean = true,
    val isLocked: Boolean = false,
    val isHidden: Boolean = false
)
