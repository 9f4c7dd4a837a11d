/*
 * Groups a LUT effect's JSON parameters: the blend-with-original setting and the preset LUT data.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

data class LutParmValues(
    @SerializedName("epBlendWithOriginal")
    val epBlendWithOriginal: EpBlendWithOriginal,
    @SerializedName("lutData")
    val lutData: PresetLutData
)
