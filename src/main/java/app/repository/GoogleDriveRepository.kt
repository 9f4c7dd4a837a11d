package app.repository

import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.io.File
import java.net.URI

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

    /** Id of the "My Drive" root, where the export folder list starts when no folder was remembered. */
    val rootId: String

    fun isAuthorized(): Boolean

    suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit)

    /** Uploads [file] into folder [folderId]; returns the file's web link, if any. */
    suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String?
}
