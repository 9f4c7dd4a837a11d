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
) : Serializable {
    /**
     * An oscillogram as the waveform grab delivers it: its points and the asset's original offset
     * and trim position; [selected] is whether it came from an exact grab.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(oscillogram: List<*>, origOffset: Long, origTrimPosition: Long, selected: Boolean) :
        this(0L, oscillogram as List<Float>, origOffset, origTrimPosition, selected)
}
