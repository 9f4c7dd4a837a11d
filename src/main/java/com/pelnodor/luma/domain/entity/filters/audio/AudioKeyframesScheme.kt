package com.pelnodor.luma.domain.entity.filters.audio

import java.io.Serializable

/**
 * One key frame of a saved preset: percentPoint is where it sits in the effect's span (0 to 1),
 * audioFilter the effect's values there.
 */
data class AudioKeyframesScheme(
    val percentPoint: Float,
    val audioFilter: AudioFilter,
) : Serializable
