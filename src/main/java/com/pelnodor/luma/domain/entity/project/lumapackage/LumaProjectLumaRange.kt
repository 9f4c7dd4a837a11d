/*
 * Holds a luma range's upper and lower thresholds and its rolloff under their Gson keys.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

data class LumaProjectLumaRange(
    @SerializedName(value = "upperThreshold")
    val upperThreshold: Float,
    @SerializedName(value = "lowerThreshold")
    val lowerThreshold: Float,
    @SerializedName(value = "rolloff")
    val rolloff: Int,
) {
    companion object {
        /**
         * The getter builds a new instance on each read, with both thresholds at 100 and rolloff
         * at 0.
         */
        val EMPTY: LumaProjectLumaRange
            get() = LumaProjectLumaRange(100f, 100f, 0)
    }
}
