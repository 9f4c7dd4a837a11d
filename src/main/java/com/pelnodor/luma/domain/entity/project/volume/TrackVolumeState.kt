/*
 * Mute flag, decibel volume and an optional integer level that defaults to null.
 */
package com.pelnodor.luma.domain.entity.project.volume

data class TrackVolumeState(
    val level: Int? = null,
    val isMuted: Boolean = false,
    val volumeDb: Float = 0.0f
)
