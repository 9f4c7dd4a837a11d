/*
 * Search reply where each match wraps its DropboxFileResponse in a metadata object, so callers
 * unwrap it per match.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxSearchResponse(
        @SerializedName("matches") val matches: List<Match>
) {

    data class Match(
            @SerializedName("metadata") val metadata: DropboxFileResponse
    )
}
