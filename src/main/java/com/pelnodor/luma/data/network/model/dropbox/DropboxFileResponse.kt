/*
 * One listing entry; path reads path_display, type reads the .tag field, and size may be absent,
 * so it is nullable.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxFileResponse(
        @SerializedName("path_display") val path: String,
        @SerializedName("name") val name: String,
        @SerializedName("size") val size: Long?,
        @SerializedName(".tag") val type: String
)
