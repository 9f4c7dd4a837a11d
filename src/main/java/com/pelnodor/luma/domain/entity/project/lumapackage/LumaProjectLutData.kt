package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

data class LumaProjectLutData(
    @SerializedName(value = "lutName")
    val lutName: String,
    @SerializedName(value = "lutSize")
    val lutSize: Int,
    @SerializedName(value = "lutData")
    val lutData: String?,

    @Transient
    val empty: Boolean = false
) {
    /** True for the placeholder that stands for "no LUT" (written as the number 0). */
    fun isEmpty(): Boolean = empty

    companion object {
        val EMPTY: LumaProjectLutData
            get() = LumaProjectLutData("", 0, null, empty = true)
    }
}
