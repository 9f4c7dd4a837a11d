package app.repository

import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings

/** The YouTube export destination, as ExportInteractor calls it. */
interface YoutubeRepository {
    fun isAuthorized(): Boolean

    suspend fun getUserInfo(): ExportImportUserInfo

    /** The video categories the upload can be filed under. */
    suspend fun getCategories(): List<VideoHostingExportSettings.YoutubeExportSettings.Category>

    /** The signed-in account's access token, or null when signed out. */
    suspend fun getAccessToken(): String?
}
