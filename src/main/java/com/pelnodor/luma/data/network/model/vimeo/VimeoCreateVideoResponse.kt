/*
 * Gson result of creating a video. Every field is nullable, so callers must handle a missing
 * upload, link or uri.
 */
package com.pelnodor.luma.data.network.model.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoCreateVideoResponse(
    @SerializedName("upload") val upload: Upload?,
    @SerializedName("link") val link: String?,
    @SerializedName("uri") val uri: String?
) {
    data class Upload(
        @SerializedName("upload_link") val uploadLink: String?
    )
}
