/*
 * Implements the YouTube account side of export on top of the uploader. It turns an auth code into
 * stored tokens and reads the user's name, own channel id and assignable categories. The later
 * members pass their calls to these or to the uploader's token store.
 */
package app.media3

import app.repository.YoutubeRepository as ClaimSyncer
import app.sync.RemoteConfigValueLoader
import app.sync.YoutubeUploader
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings

class YoutubeAccountRepository(
    override val dataStore: YoutubeUploader,
    private val remoteConfigDataStore: RemoteConfigValueLoader,
) : ClaimSyncer {
    /**
     * The client secret comes from remote config under youtube_secret, and a missing refresh token
     * is saved as an empty string.
     */
    override suspend fun exchangeAuthCode(authCode: String) {
        val secret = remoteConfigDataStore.getValue("youtube_secret")
        val credentials = dataStore.exchangeYoutubeAuthCode(authCode, secret)
        val accessToken = credentials.accessToken
        val refreshToken = credentials.refreshToken.orEmpty()
        dataStore.tokensDataSource.saveYoutubeTokens(accessToken, refreshToken)
    }

    override suspend fun getGoogleUserInfo(): ExportImportUserInfo {
        val fullName = dataStore.fetchUserInfo().name
        return ExportImportUserInfo(fullName)
    }

    /**
     * Takes the first channel returned, or null when the list is empty.
     */
    override suspend fun getYoutubeChannelId(): String? {
        val channelItem = dataStore.fetchOwnChannel().firstOrNull()
        return channelItem?.id
    }

    /**
     * Keeps only categories whose snippet is assignable, as id and title.
     */
    override suspend fun getYoutubeCategories(): List<VideoHostingExportSettings.YoutubeExportSettings.Category> {
        val items = dataStore.fetchChannelItems()
        return items.mapNotNull { item ->
            if (item.snippet.assignable) {
                VideoHostingExportSettings.YoutubeExportSettings.Category(item.id, item.snippet.title)
            } else {
                null
            }
        }
    }

    // The members below stand where the decompiled class lost them (ExportInteractor calls them); they hand on to the
    // members above and to the uploader's token store.

    override fun isAuthorized(): Boolean = dataStore.tokensDataSource.getYouTubeAccessToken() != null

    override suspend fun getUserInfo(): ExportImportUserInfo = getGoogleUserInfo()

    override suspend fun getCategories(): List<VideoHostingExportSettings.YoutubeExportSettings.Category> = getYoutubeCategories()

    /**
     * Reads the stored token directly, and isAuthorized depends on this same value being non-null.
     */
    override suspend fun getAccessToken(): String? = dataStore.tokensDataSource.getYouTubeAccessToken()
}
