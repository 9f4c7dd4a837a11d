/*
 * Gson-mapped value with a string type tag and a float amount.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

public data class ValueType(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("value") val value: Float,
)
