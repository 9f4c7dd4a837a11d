/*
 * Mute flag and decibel volume, defaulting to unmuted at 0 dB.
 */
package com.pelnodor.luma.domain.entity.project.volume

data class AllTracksVolumeState(
    val isMuted: Boolean = false,
    val volumeDb: Float = 0.0f
)
