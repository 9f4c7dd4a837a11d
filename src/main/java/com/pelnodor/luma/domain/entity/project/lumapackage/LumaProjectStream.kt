/*
 * Describes one media stream in a project package, with its timing, speed, effects and attributes,
 * as Gson maps it to and from JSON.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

/**
 * The JSON key streamAttributes maps to the property attributes, and each key ending in ID maps to
 * a property ending in Id.
 */
data class LumaProjectStream(
    @SerializedName("streamID")
    val streamId: String,

    @SerializedName("mediaType")
    val mediaType: Int,

    @SerializedName("assetTrackID")
    val assetTrackId: Int,

    @SerializedName("audioFormatID")
    val audioFormatId: String,

    @SerializedName("sourceStart")
    val sourceStart: CMTime,

    @SerializedName("sourceSpeed")
    val sourceSpeed: Float,

    @SerializedName("originalStepTime")
    val originalStepTime: CMTime,

    @SerializedName("effects")
    val effects: List<LumaProjectEffect>,

    @SerializedName("streamAttributes")
    val attributes: StreamAttributes,
)
