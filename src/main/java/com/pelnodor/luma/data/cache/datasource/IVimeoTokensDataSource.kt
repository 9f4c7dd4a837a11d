package com.pelnodor.luma.data.cache.datasource

/** The saved OAuth tokens of the Vimeo account; null when signed out. */
interface IVimeoTokensDataSource {
    fun getVimeoAccessToken(): String?

    fun setVimeoAccessToken(token: String)

    fun clearVimeoTokens()
}
