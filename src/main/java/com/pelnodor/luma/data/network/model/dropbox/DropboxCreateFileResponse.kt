/*
 * Gson model for a create-file reply; the nested metadata keeps the name and fills id from
 * path_lower.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxCreateFileResponse(
        @SerializedName("metadata") val metadata: Metadata
) {

    data class Metadata(
            @SerializedName("path_lower") val id: String,
            @SerializedName("name") val name: String
    )

}
