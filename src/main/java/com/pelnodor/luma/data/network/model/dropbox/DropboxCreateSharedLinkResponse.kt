/*
 * Shared-link reply; url is nullable, so callers must handle a missing link.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxCreateSharedLinkResponse(
        @SerializedName("url") val url: String?
)
