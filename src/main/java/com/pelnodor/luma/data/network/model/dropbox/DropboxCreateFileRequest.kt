/*
 * Request body naming a file path to create, with autorename on by default.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxCreateFileRequest(
        @SerializedName("path") val path: String,
        @SerializedName("autorename") val autoRename: Boolean = true
) {

    val asJson: String get() {
        // Backslashes are escaped before quotes, so the backslash added in front of a quote is not
        // doubled.
        val escapedPath = path.replace("\\", "\\\\").replace("\"", "\\\"")
        return "{\"path\": \"$escapedPath\", \"autorename\": $autoRename}"
    }

}
