package com.pelnodor.luma.domain.entity.filters.audio.model

import java.io.Serializable

/**
 * One band of the graphic equaliser: freq is the band's centre (Hz), displayFreq the value its
 * label shows, gain and bandWidth (octaves) its setting.
 */
data class GraphicBandEQ(
    val id: Int,
    val freq: Float,
    val displayFreq: Float,
    val gain: Float,
    val bandWidth: Float,
    val bandEQType: GraphicBandEQType,
) : Serializable
