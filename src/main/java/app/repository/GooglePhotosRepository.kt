package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import java.io.File
import java.net.URI

/** The Google Photos source and export destination, as ExportInteractor and MediaImporter call it. */
interface GooglePhotosRepository {
    /** Id the export folder list starts from when no folder was remembered. */
    val rootId: String

    fun isAuthorized(): Boolean

    suspend fun getUserInfo(): ExportImportUserInfo

    /** [isEnd]: the album list has been read to its end. */
    suspend fun getFiles(folderId: String, isEnd: Boolean): List<ExportImportModel.FileModel>

    /** The top folders (photos, albums, shared, starred). */
    fun rootFolders(): List<ExportImportModel.FileModel>

    /** [loadNextPage]: append the next page of [folderId] to the pages already read. */
    suspend fun listFolder(folderId: String, loadNextPage: Boolean): List<ExportImportModel.FileModel>

    suspend fun search(query: String, loadNextPage: Boolean): List<ExportImportModel.FileModel>

    /** Whether the listing of [folderId] (or "search") has another page. */
    fun hasNextPage(folderId: String): Boolean

    /** The folder [folderId] and the folders under it, for the export window. */
    suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder>

    /** Creates an album named [albumName] (the export window's new folder; CloudProviderRequest). */
    suspend fun createAlbum(albumName: String): com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo

    suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit)

    /** Uploads [file] into folder [folderId]; returns the file's web link, if any. */
    suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String?

    /** Parameters of the Google sign-in page. */
    fun getOAuth2Params(): OAuth2Params

    /** Signs out: forgets the tokens and the remembered export album. */
    suspend fun clearGooglePhotosFolder()

    /** Exchanges the sign-in redirect's code for the account's tokens (the import window's sign-in step). */
    suspend fun exchangeAuthCode(code: String)
}
