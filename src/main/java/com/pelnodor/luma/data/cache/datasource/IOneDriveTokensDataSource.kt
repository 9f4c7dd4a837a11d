package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the OneDrive account; null when signed out. */
interface IOneDriveTokensDataSource {
    fun getOneDriveAccessToken(): String?

    fun setOneDriveAccessToken(token: String)

    fun getOneDriveRefreshToken(): String?

    fun saveOneDriveTokens(accessToken: String, refreshToken: String)

    fun clearOneDriveTokens()
}
