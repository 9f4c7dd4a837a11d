package com.pelnodor.luma.domain.entity.helpsettings

/**
 * A project's ducking: when (s, relative to the ducking clip) and how fast (s) the other audio
 * goes down and comes back, by how much (dB), and above which level (dB) a clip ducks the others.
 * The defaults are those of a new project.
 */
data class DuckingSettings(
    val duckStartTime: Float = -0.15f,
    val duckStartDuration: Float = 1f,
    val duckEndTime: Float = -0.15f,
    val duckEndDuration: Float = 1f,
    val duckVolume: Float = -20f,
    val duckThreshold: Float = -90f,
)
