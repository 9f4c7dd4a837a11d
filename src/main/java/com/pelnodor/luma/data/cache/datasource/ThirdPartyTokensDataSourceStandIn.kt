// Behaviour not shown by any caller: the saved tokens (ThirdPartyTokensDataSource over the encrypted "third_party_tokens_prefs",
// app.di.ServiceProvider's default case: AndroidKeyStore + Tink) are not in the build; this stand-in holds no token of the cloud
// accounts (signed out) and refuses to store one. Clearing has nothing to clear.
package com.pelnodor.luma.data.cache.datasource

class ThirdPartyTokensDataSourceStandIn : IBoxTokensDataSource, IDropboxTokensDataSource, IOneDriveTokensDataSource,
    IGoogleDriveTokensDataSource, IGooglePhotosTokensDataSource, IYoutubeTokensDataSource {

    private fun refuse(name: String): Nothing =
        throw UnsupportedOperationException("ThirdPartyTokensDataSource.$name: not available in this build")

    override fun getBoxAccessToken(): String? = null
    override fun setBoxAccessToken(token: String) = refuse("setBoxAccessToken")
    override fun getBoxRefreshToken(): String? = null
    override fun saveBoxTokens(accessToken: String, refreshToken: String) = refuse("saveBoxTokens")
    override fun clearBoxTokens() {}

    override fun getDropboxAccessToken(): String? = null
    override fun setDropboxAccessToken(token: String) = refuse("setDropboxAccessToken")
    override fun getDropboxRefreshToken(): String? = null
    override fun saveDropboxTokens(accessToken: String, refreshToken: String) = refuse("saveDropboxTokens")
    override fun clearDropboxTokens() {}

    override fun getOneDriveAccessToken(): String? = null
    override fun setOneDriveAccessToken(token: String) = refuse("setOneDriveAccessToken")
    override fun getOneDriveRefreshToken(): String? = null
    override fun saveOneDriveTokens(accessToken: String, refreshToken: String) = refuse("saveOneDriveTokens")
    override fun clearOneDriveTokens() {}

    override fun getGoogleDriveAccessToken(): String? = null
    override fun setGoogleDriveAccessToken(token: String) = refuse("setGoogleDriveAccessToken")
    override fun getGoogleDriveRefreshToken(): String? = null
    override fun saveGoogleDriveTokens(accessToken: String, refreshToken: String) = refuse("saveGoogleDriveTokens")
    override fun clearGoogleDriveTokens() {}

    override fun getGooglePhotoAccessToken(): String? = null
    override fun setGooglePhotoAccessToken(token: String) = refuse("setGooglePhotoAccessToken")
    override fun getGooglePhotoRefreshToken(): String? = null
    override fun saveGooglePhotoTokens(accessToken: String, refreshToken: String) = refuse("saveGooglePhotoTokens")
    override fun clearGooglePhotoTokens() {}

    override fun getYouTubeAccessToken(): String? = null
    override fun setYouTubeAccessToken(token: String) = refuse("setYouTubeAccessToken")
    override fun getYouTubeRefreshToken(): String? = null
    override fun saveYoutubeTokens(accessToken: String, refreshToken: String) = refuse("saveYoutubeTokens")
    override fun clearYouTubeTokens() {}
}
