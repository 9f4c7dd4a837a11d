/*
 * Gson-mapped description of one preset video effect: its LutParmValues, an enabled flag, a
 * display name, an effect name and an ID.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

public data class PresetVideoEffect(
    @field:SerializedName("parmValues") val parmValues: LutParmValues,
    @field:SerializedName("enabled") val enabled: Boolean,
    @field:SerializedName("displayName") val displayName: String,
    @field:SerializedName("effectName") val effectName: String,
    @field:SerializedName("effectID") val effectID: String,
)
