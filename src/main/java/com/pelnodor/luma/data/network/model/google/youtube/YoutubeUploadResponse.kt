/*
 * Reads the id from an upload reply; it stays null when absent.
 */
package com.pelnodor.luma.data.network.model.google.youtube

import com.google.gson.annotations.SerializedName as JsonField

data class YoutubeUploadResponse(
    @JsonField("id") val id: String?
)
