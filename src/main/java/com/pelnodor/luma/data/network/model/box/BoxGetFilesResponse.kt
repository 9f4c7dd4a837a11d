/*
 * Gson model of a listing reply that wraps its items as BoxFileResponse entries.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxGetFilesResponse(
    @SerializedName("entries") val entries: List<BoxFileResponse>,
)
