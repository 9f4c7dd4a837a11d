/*
 * Describes one multicam cut in a project package, with its timing, colour, title and source clip,
 * mapped to JSON by Gson.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so a property such as cutId can be renamed without
 * changing the stored key cutID.
 */
data class LumaProjectMulticamCut(
    @SerializedName("cutID")
    val cutId: String,

    @SerializedName("start")
    val start: CMTime,

    @SerializedName("duration")
    val duration: CMTime,

    @SerializedName("color")
    val color: String,

    @SerializedName("assetTrackID")
    val assetTrackId: String,

    @SerializedName("clipClipID")
    val clipClipId: String,

    @SerializedName("clipSourceStart")
    val clipSourceStart: CMTime,

    @SerializedName("title")
    val title: String,
)
