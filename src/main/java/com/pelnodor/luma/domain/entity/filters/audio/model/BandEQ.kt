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

    /** A disabled band is bypassed by the player (the player's band mapper reads isBypass). */
    val isBypass: Boolean
        get() = !isEnabled

    /** The band's [eqType], under the name the player's band mapper reads. */
    val bandEQType: BandEQType
        get() = eqType
}
