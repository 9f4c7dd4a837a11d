package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFile
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo

/** Implemented by app.media3.BoxRepositoryImpl. */
interface BoxRepository {
    suspend fun createFolder(parentId: String, name: String): ExportCreatedFolderInfo

    fun buildAuthParams(): OAuth2Params

    suspend fun getUserInfo(): ExportImportUserInfo

    suspend fun getUserName(): String

    suspend fun getFileList(parentId: String): List<ThirdPartyFile>

    suspend fun getFolderPath(folderId: String?): List<ThirdPartyFolder>

    suspend fun getFolderList(parentId: String): List<ThirdPartyFile>

    suspend fun logout()

    suspend fun fetchTokens(authCode: String)
}
