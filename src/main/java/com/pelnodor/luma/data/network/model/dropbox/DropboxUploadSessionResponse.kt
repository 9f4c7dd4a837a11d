/*
 * Carries the session id that the cursor of each later upload request reuses.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxUploadSessionResponse(
    @SerializedName("session_id") val sessionId: String
)
