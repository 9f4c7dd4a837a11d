/*
 * Token exchange body; only code must be given, while grant_type and redirect_uri use their
 * defaults unless overridden.
 */
package com.pelnodor.luma.data.network.model.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoTokensRequest(
    @SerializedName("code") val code: String,
    @SerializedName("grant_type") val grant_type: String = "authorization_code",
    @SerializedName("redirect_uri") val redirectUrl: String = "exampleapp://redirect",
)
