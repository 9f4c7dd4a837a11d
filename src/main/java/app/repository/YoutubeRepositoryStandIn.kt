// Behaviour not shown by any caller: YouTube (YoutubeAccountRepository, ModuleProvider 23) is not in the build; this stand-in is never signed in and refuses every call.
package app.repository

import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings

class YoutubeRepositoryStandIn : YoutubeRepository {
    override fun isAuthorized(): Boolean = false
    override suspend fun getUserInfo(): ExportImportUserInfo = refuse("getUserInfo")
    override suspend fun getCategories(): List<VideoHostingExportSettings.YoutubeExportSettings.Category> = refuse("getCategories")
    override suspend fun getAccessToken(): String? = refuse("getAccessToken")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("YoutubeRepository.$member: not available in this build")
}
