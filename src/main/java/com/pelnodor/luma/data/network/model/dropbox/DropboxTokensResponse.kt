/*
 * Gson model of a token response; the refresh token is nullable, so callers must handle its
 * absence.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxTokensResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
)
