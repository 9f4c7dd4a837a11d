package app.repository

import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFile
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.io.File
import java.net.URI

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

    /** Id of the Box root folder ("0"), where browsing and the export folder list start. */
    val rootFolderId: String

    val rootId: String

    fun isAuthorized(): Boolean

    suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel>

    suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel>

    suspend fun search(query: String): List<ExportImportModel.FileModel>

    suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit)

    /** Uploads [file] into folder [folderId]; returns the file's web link, if any. */
    suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String?

    /** The folder [folderId] and the folders under it, for the export window. */
    suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder>
}
