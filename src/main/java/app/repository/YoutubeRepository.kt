package app.repository

import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings

/** The YouTube export destination, as ExportInteractor calls it. */
interface YoutubeRepository {
    /** The account's data store (OpenSourceForPath clears its tokens on sign-out). */
    val dataStore: app.sync.YoutubeUploader

    fun isAuthorized(): Boolean

    suspend fun getUserInfo(): ExportImportUserInfo

    /** The video categories the upload can be filed under. */
    suspend fun getCategories(): List<VideoHostingExportSettings.YoutubeExportSettings.Category>

    /** The signed-in account's access token, or null when signed out. */
    suspend fun getAccessToken(): String?

    // The members below are the ones app.media3.YoutubeAccountRepository (the implementation) declares as overrides.

    suspend fun exchangeAuthCode(authCode: String)

    suspend fun getGoogleUserInfo(): ExportImportUserInfo

    /** The signed-in account's first channel, or null when it has none. */
    suspend fun getYoutubeChannelId(): String?

    /** The categories a video can be filed under (assignable ones only). */
    suspend fun getYoutubeCategories(): List<VideoHostingExportSettings.YoutubeExportSettings.Category>
}
