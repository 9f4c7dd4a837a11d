/*
 * Gson body for a thumbnail request on a file addressed by path; unless overridden, it asks for a
 * strict-mode "w128h128" JPEG.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxThumbnailRequest(
    @SerializedName("resource") val resource: Resource,
    @SerializedName("format") val format: String = "jpeg",
    @SerializedName("size") val size: String = "w128h128",
    @SerializedName("mode") val mode: String = "strict"
) {
    /**
     * Gson writes the tag under the ".tag" key, set to "path" by default.
     */
    data class Resource(
        @SerializedName("path") val path: String,
        @SerializedName(".tag") val tag: String = "path"
    )
}
