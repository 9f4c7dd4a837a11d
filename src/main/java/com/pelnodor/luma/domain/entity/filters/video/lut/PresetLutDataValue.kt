/*
 * Gson-mapped pair of an integer type tag and a PresetLutEntity payload.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

data class PresetLutDataValue(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("value") val value: PresetLutEntity,
)
