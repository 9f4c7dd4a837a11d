/*
 * Gson model of an upload reply that lists BoxCreateFileResponse entries.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxUploadFileResponse(
    @SerializedName("entries") val entries: List<BoxCreateFileResponse>
)
