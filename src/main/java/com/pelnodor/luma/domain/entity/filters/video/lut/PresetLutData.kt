/*
 * Wraps the LUT data value that is read from the JSON key "value".
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

data class PresetLutData(
    @SerializedName("value")
    val value: PresetLutDataValue
)
