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
    val isEmpty: Boolean = false
) {
    companion object {
        val EMPTY: LumaProjectLutData
            get() = LumaProjectLutData("", 0, null, isEmpty = true)
    }
}
