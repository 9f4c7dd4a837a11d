/*
 * Request body carrying the single path a shared link is made for.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxCreateSharedLinkRequest(
        @SerializedName("path") val path: String
)
