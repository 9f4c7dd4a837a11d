/*
 * Holds the uploadUrl read from an upload session JSON response.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class UploadSessionResponse(
    @SerializedName("uploadUrl") val uploadUrl: String
)
