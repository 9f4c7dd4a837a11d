package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the Box account; null when signed out. */
interface IBoxTokensDataSource {
    fun getBoxAccessToken(): String?

    fun setBoxAccessToken(token: String)

    fun getBoxRefreshToken(): String?

    fun saveBoxTokens(accessToken: String, refreshToken: String)

    fun clearBoxTokens()
}
