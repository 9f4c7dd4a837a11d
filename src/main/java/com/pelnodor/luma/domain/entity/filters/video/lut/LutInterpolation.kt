/*
 * Holds one interpolation setting read from JSON: an integer type with outgoing and incoming
 * control-point lists.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

data class LutInterpolation(
    @SerializedName("type")
    val type: Int,
    @SerializedName("controlPointOut")
    val controlPointOut: List<Int>,
    @SerializedName("controlPointIn")
    val controlPointIn: List<Int>
)
