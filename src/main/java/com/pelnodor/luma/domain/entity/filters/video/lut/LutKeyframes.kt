/*
 * Describes one keyframe read from JSON: its clip time, its value, and separate spatial and
 * ordinary interpolation settings.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName

data class LutKeyframes(
    @SerializedName("clipTime")
    val clipTime: LutClipTime,
    @SerializedName("value")
    val value: ValueType,
    @SerializedName("spatialInterpolation")
    val spatialInterpolation: LutInterpolation,
    @SerializedName("interpolation")
    val interpolation: LutInterpolation
)
