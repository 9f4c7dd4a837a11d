package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

/**
 * LUT preset read from JSON; lutSize gives the cube side, so a cube of side 33 holds 33*33*33
 * entries.
 */
public data class PresetLutEntity(
    /** Size of side of lut cube */
    @field:SerializedName("lutSize") val lutSize: Int,

    /**
     * base64 encoded lut data,
     *
     *
     * TODO: think about store decoded version
     */
    @field:SerializedName("lutData") val lutDataBase64: String,

    @field:SerializedName("spatialInterpolation") val spatialInterpolation: LutInterpolation,
    @field:SerializedName("interpolation") val interpolation: LutInterpolation,
)
