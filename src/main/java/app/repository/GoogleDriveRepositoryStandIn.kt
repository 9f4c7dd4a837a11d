// Behaviour not shown by any caller: Google Drive (app.media3.GoogleDriveRepository, ExportServicesProvider 2) is not in the build; this stand-in is never signed in and refuses every call.
package app.repository

import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.io.File
import java.net.URI

class GoogleDriveRepositoryStandIn : GoogleDriveRepository {
    override suspend fun createFolder(parentFolderId: String, folderName: String): ExportCreatedFolderInfo = refuse("createFolder")
    override fun getOAuthParams(): OAuth2Params = refuse("getOAuthParams")
    override suspend fun fetchUserInfo(): ExportImportUserInfo = refuse("fetchUserInfo")
    override suspend fun listFiles(folderId: String): List<ExportImportModel.FileModel> = refuse("listFiles")
    override suspend fun loadFolderHierarchy(folderId: String?): List<ThirdPartyFolder> = refuse("loadFolderHierarchy")
    override fun getRootFolders(): List<ExportImportModel.FileModel> = refuse("getRootFolders")
    override suspend fun searchFiles(query: String): List<ExportImportModel.FileModel> = refuse("searchFiles")
    override suspend fun deleteSavedExportState() {}
    override suspend fun exchangeAuthCode(code: String) {}
    override val rootId: String
        get() = refuse("rootId")
    override fun isAuthorized(): Boolean = false
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {}
    override suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String? = refuse("tryToUploadExportedFile")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("GoogleDriveRepository.$member: not available in this build")
}
