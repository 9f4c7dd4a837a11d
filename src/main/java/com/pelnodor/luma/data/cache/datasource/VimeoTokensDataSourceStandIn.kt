// Behaviour not shown by any caller: the saved tokens (ThirdPartyTokensDataSource over the encrypted "third_party_tokens_prefs") are not in the build; this stand-in holds no token (signed out) and refuses to store one.
package com.pelnodor.luma.data.cache.datasource

class VimeoTokensDataSourceStandIn : IVimeoTokensDataSource {
    override fun getVimeoAccessToken(): String? = null

    override fun setVimeoAccessToken(token: String) {
        throw UnsupportedOperationException("IVimeoTokensDataSource.setVimeoAccessToken: not available in this build")
    }

    override fun clearVimeoTokens() {}
}
