package com.pelnodor.luma.domain.entity.filters.audio.model

import java.io.Serializable

/** One band of the n-band equaliser; presetFreq is the band's frequency in its preset. */
data class BandEQ(
    val id: Int,
    val isEnabled: Boolean,
    val eqType: BandEQType,
    val freq: Float,
    val gain: Float,
    val bandWidth: Float,
    val presetFreq: Float,
) : Serializable {
    /** The band's [id], under the name the band editors match bands by. */
    val number: Int
        get() = id

    /** The band's [isEnabled] flag, under the name the band row's bypass slider and the player's band mapper read. */
    val isBypass: Boolean
        get() = isEnabled

    /** The band's [eqType], under the name the player's band mapper reads. */
    val bandEQType: BandEQType
        get() = eqType
}
