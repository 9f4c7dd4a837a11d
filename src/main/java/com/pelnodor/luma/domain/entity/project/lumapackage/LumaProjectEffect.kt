package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

/** One effect of a stream in the project package (same keys as a preset's effect). */
data class LumaProjectEffect(
    @SerializedName("parmValues") val parmValues: ParmValues,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("effectName") val effectName: String,
    @SerializedName("effectID") val effectID: String,
)
