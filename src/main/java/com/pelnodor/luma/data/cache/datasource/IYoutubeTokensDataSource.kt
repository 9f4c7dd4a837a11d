package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the YouTube account; null when signed out. */
interface IYoutubeTokensDataSource {
    fun getYouTubeAccessToken(): String?

    fun setYouTubeAccessToken(token: String)

    fun getYouTubeRefreshToken(): String?

    fun saveYoutubeTokens(accessToken: String, refreshToken: String)

    fun clearYouTubeTokens()
}
