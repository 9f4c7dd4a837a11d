/*
 * Holds the access token and an optional refresh token, null when absent.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveTokensResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?
)
