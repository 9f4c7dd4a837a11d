/*
 * Reads the id and name returned for a created file.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxCreateFileResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
