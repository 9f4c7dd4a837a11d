// Behaviour not shown by any caller: Dropbox (DropboxCloudService, ExportServicesProvider 1) is not in the build; this stand-in is never signed in and refuses every call.
package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import java.io.File
import java.net.URI

class DropboxRepositoryStandIn : DropboxRepository {
    override val rootFolderPath: String
        get() = refuse("rootFolderPath")
    override val rootId: String
        get() = refuse("rootId")
    override fun isAuthorized(): Boolean = false
    override suspend fun getUserInfo(): ExportImportUserInfo = refuse("getUserInfo")
    override suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel> = refuse("getFiles")
    override suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel> = refuse("listFolder")
    override suspend fun search(query: String): List<ExportImportModel.FileModel> = refuse("search")
    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = refuse("getNextFolders")
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {}
    override suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String? = refuse("tryToUploadExportedFile")
    override fun getAuthParams(): OAuth2Params = refuse("getAuthParams")
    override suspend fun syncAccountState() {}

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("DropboxRepository.$member: not available in this build")
}
