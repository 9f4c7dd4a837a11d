/*
 * Holds the scaling, translation, rotation and anchor point of a stream for Gson JSON mapping.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

/**
 * The anchor default of 0.5, 0.5 is used when Kotlin code builds the object without that argument.
 */
data class LumaProjectStreamTransform(
    @SerializedName("scaling")
    val scaling: List<Float>,

    @SerializedName("translation")
    val translation: List<Float>,

    @SerializedName("rotation")
    val rotation: Double,

    @SerializedName("anchorPoint")
    val anchorPoint: List<Double> = listOf(0.5, 0.5),
)
