package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the Google Photos account; null when signed out. */
interface IGooglePhotosTokensDataSource {
    fun getGooglePhotoAccessToken(): String?

    fun setGooglePhotoAccessToken(token: String)

    fun getGooglePhotoRefreshToken(): String?

    fun saveGooglePhotoTokens(accessToken: String, refreshToken: String)

    fun clearGooglePhotoTokens()
}
