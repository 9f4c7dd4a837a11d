/*
 * Gson model of one uploaded part with its id, offset and size, plus an optional sha1 value.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxUploadedPart(
    @SerializedName("part_id") val id: String,
    @SerializedName("offset") val offset: Long,
    @SerializedName("size") val size: Long,
    @SerializedName("sha1") val sha1: String?,
)
