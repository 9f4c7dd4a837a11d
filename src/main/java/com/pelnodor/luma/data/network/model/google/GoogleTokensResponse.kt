/*
 * Gson maps the JSON keys access_token and refresh_token here; a reply without a refresh token
 * leaves it null.
 */
package com.pelnodor.luma.data.network.model.google

import com.google.gson.annotations.SerializedName

data class GoogleTokensResponse(@SerializedName("access_token") val accessToken: String,
                                @SerializedName("refresh_token") val refreshToken: String?)
