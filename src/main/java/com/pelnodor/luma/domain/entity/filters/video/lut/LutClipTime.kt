/*
 * Gson model of a clip time, where each field reads the same-named JSON key through the FieldName
 * alias.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.google.gson.annotations.SerializedName as FieldName

data class LutClipTime(
    @FieldName("flags") val flags: Int,
    @FieldName("value") val value: Long,
    @FieldName("timescale") val timescale: Long,
    @FieldName("epoch") val epoch: Int
)
