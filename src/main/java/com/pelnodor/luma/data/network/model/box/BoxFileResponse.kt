/*
 * Gson model of one listed item with its id, type and name, plus an optional size and optional
 * created and modified dates.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BoxFileResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("size") val size: Long?,
    @SerializedName("created_at") val createdDate: Date?,
    @SerializedName("modified_at") val modifiedDate: Date?,
)
