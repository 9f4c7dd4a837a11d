package com.pelnodor.luma.domain.entity

import java.io.Serializable

/**
 * @param trimPosition [trimPosition] - [offset] = length covered by [points]
 */
data class AudioOscillogram(
    val id:                 Long            = 0L,
    val points:             List<Float>     = emptyList(),
    val offset:             Long            = 0L,
    val trimPosition:       Long            = 0L,
    val isExactGrabbing:    Boolean         = false
) : Serializable
