/*
 * Reads only the access_token field from the token response.
 */
package com.pelnodor.luma.data.network.model.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoTokensResponse(
    @SerializedName("access_token") val accessToken: String
)
