/*
 * Folder listing reply holding the entries array as DropboxFileResponse items.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxGetFilesResponse(
        @SerializedName("entries") val entries: List<DropboxFileResponse>
)
