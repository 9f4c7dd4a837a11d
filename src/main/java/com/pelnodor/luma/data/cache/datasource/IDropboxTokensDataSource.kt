package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the Dropbox account; null when signed out. */
interface IDropboxTokensDataSource {
    fun getDropboxAccessToken(): String?

    fun setDropboxAccessToken(token: String)

    fun getDropboxRefreshToken(): String?

    fun saveDropboxTokens(accessToken: String, refreshToken: String)

    fun clearDropboxTokens()
}
