// Behaviour not shown by any caller: Google Photos (app.media3.GooglePhotosRepository, ServiceFactory2 3) is not in the build; this stand-in is never signed in and refuses every call.
package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import java.io.File
import java.net.URI

class GooglePhotosRepositoryStandIn : GooglePhotosRepository {
    override val rootId: String
        get() = refuse("rootId")
    override fun isAuthorized(): Boolean = false
    override suspend fun getUserInfo(): ExportImportUserInfo = refuse("getUserInfo")
    override suspend fun getFiles(folderId: String, isEnd: Boolean): List<ExportImportModel.FileModel> = refuse("getFiles")
    override fun rootFolders(): List<ExportImportModel.FileModel> = refuse("rootFolders")
    override suspend fun listFolder(folderId: String, loadNextPage: Boolean): List<ExportImportModel.FileModel> = refuse("listFolder")
    override suspend fun search(query: String, loadNextPage: Boolean): List<ExportImportModel.FileModel> = refuse("search")
    override fun hasNextPage(folderId: String): Boolean = refuse("hasNextPage")
    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = refuse("getNextFolders")
    override suspend fun createAlbum(albumName: String): com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo = refuse("createAlbum")
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {}
    override suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String? = refuse("tryToUploadExportedFile")
    override fun getOAuth2Params(): OAuth2Params = refuse("getOAuth2Params")
    override suspend fun clearGooglePhotosFolder() {}
    override suspend fun exchangeAuthCode(code: String): Unit = refuse("exchangeAuthCode")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("GooglePhotosRepository.$member: not available in this build")
}
