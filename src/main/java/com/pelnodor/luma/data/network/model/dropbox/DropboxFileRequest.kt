/*
 * Request with optional path and query; Gson omits nulls by default, so either can be sent alone.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxFileRequest(
        @SerializedName("path") val path: String? = null,
        @SerializedName("query") val query: String? = null
)
