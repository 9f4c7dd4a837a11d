package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.io.File
import java.net.URI

/** The OneDrive source and export destination, as ExportInteractor and MediaImporter call it. */
interface OneDriveRepository {
    /** Id of the drive's root folder, where browsing starts. */
    val rootFolderId: String

    /** Id of the app's assets folder, where the export folder list starts when no folder was remembered. */
    val assetsId: String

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

    /** Parameters of the Microsoft sign-in page. */
    fun buildAuthParams(): OAuth2Params

    /** Signs out: forgets the stored tokens. */
    fun disconnect()
    /** The folders under [folderId] (app.media3.OneDriveRepository). */
    suspend fun listFolders(folderId: String): List<ExportImportModel.FileModel>

    /** The items under [folderId]. */
    suspend fun listChildFolders(folderId: String): List<ExportImportModel.FileModel>

    /** The path from the drive root down to [folderId], each level with its folder listing. */
    suspend fun getFolderPath(folderId: String): List<ThirdPartyFolder>

    suspend fun createExportFolder(parentFolderId: String, folderName: String): ExportCreatedFolderInfo

    /** Exchanges the sign-in page's authorization code for tokens and stores them. */
    suspend fun exchangeAuthCode(authCode: String)

    /** Free bytes left on the drive. */
    suspend fun getRemainingQuota(): Long
}
