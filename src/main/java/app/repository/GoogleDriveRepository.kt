package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo

/** Implemented by app.media3.GoogleDriveRepositoryImpl. */
interface GoogleDriveRepository {
    suspend fun createFolder(parentFolderId: String, folderName: String): ExportCreatedFolderInfo

    fun getOAuthParams(): OAuth2Params

    suspend fun fetchUserInfo(): ExportImportUserInfo

    suspend fun listFiles(folderId: String): List<ExportImportModel.FileModel>

    suspend fun loadFolderHierarchy(folderId: String?): List<ThirdPartyFolder>

    fun getRootFolders(): List<ExportImportModel.FileModel>

    suspend fun searchFiles(query: String): List<ExportImportModel.FileModel>

    suspend fun deleteSavedExportState()

    suspend fun exchangeAuthCode(code: String)
}
