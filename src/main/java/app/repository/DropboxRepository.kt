package app.repository

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo

import com.pelnodor.luma.domain.entity.OAuth2Params
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import java.io.File
import java.net.URI

/** The Dropbox source and export destination, as ExportInteractor and MediaImporter call it. */
interface DropboxRepository {
    /** Path of the Dropbox root folder (Dropbox names folders by path). */
    val rootFolderPath: String

    /** Id the export folder list starts from when no folder was remembered. */
    val rootId: String

    fun isAuthorized(): Boolean

    suspend fun getUserInfo(): ExportImportUserInfo

    suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel>

    suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel>

    suspend fun search(query: String): List<ExportImportModel.FileModel>

    /** The folder [folderId] and the folders under it, for the export window. */
    suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder>

    suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit)

    /** Uploads [file] into folder [folderId]; returns the file's web link, if any. */
    suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String?

    /** Parameters of the Dropbox sign-in page. */
    fun getAuthParams(): OAuth2Params

    /** Brings the stored account (tokens, export folder) in line with a sign-out. */
    suspend fun syncAccountState()

    // The members below are the ones app.media3.DropboxCloudService (the implementation) declares as overrides.

    suspend fun createFolder(parentId: String, folderName: String): ExportCreatedFolderInfo

    suspend fun getAvailableSpace(): Long

    /** The folders from the root down to [path], each with its entries. */
    suspend fun listFolderTree(path: String): List<ThirdPartyFolder>

    /** The entries a search for [path] finds. */
    suspend fun listFolderAll(path: String): List<ExportImportModel.FileModel>

    suspend fun exchangeAuthCode(authCode: String)
}
