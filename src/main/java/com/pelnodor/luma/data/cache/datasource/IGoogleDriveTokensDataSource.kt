package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the Google Drive account; null when signed out. */
interface IGoogleDriveTokensDataSource {
    fun getGoogleDriveAccessToken(): String?

    fun setGoogleDriveAccessToken(token: String)

    fun getGoogleDriveRefreshToken(): String?

    fun saveGoogleDriveTokens(accessToken: String, refreshToken: String)

    fun clearGoogleDriveTokens()
}
