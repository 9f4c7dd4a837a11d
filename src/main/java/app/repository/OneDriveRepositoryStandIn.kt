// Behaviour not shown by any caller: OneDrive (app.media3.OneDriveRepository, ProviderFactory 0) is not in the build; this stand-in is never signed in and refuses every call.
package app.repository

import com.pelnodor.luma.domain.entity.OAuth2Params
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.io.File
import java.net.URI

class OneDriveRepositoryStandIn : OneDriveRepository {
    override val rootFolderId: String
        get() = refuse("rootFolderId")
    override val assetsId: String
        get() = refuse("assetsId")
    override fun isAuthorized(): Boolean = false
    override suspend fun getUserInfo(): ExportImportUserInfo = refuse("getUserInfo")
    override suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel> = refuse("getFiles")
    override suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel> = refuse("listFolder")
    override suspend fun search(query: String): List<ExportImportModel.FileModel> = refuse("search")
    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = refuse("getNextFolders")
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {}
    override suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String? = refuse("tryToUploadExportedFile")
    override fun buildAuthParams(): OAuth2Params = refuse("buildAuthParams")
    override fun disconnect() {}
    override suspend fun listFolders(folderId: String): List<ExportImportModel.FileModel> = refuse("listFolders")
    override suspend fun listChildFolders(folderId: String): List<ExportImportModel.FileModel> = refuse("listChildFolders")
    override suspend fun getFolderPath(folderId: String): List<ThirdPartyFolder> = refuse("getFolderPath")
    override suspend fun createExportFolder(parentFolderId: String, folderName: String): ExportCreatedFolderInfo = refuse("createExportFolder")
    override suspend fun exchangeAuthCode(authCode: String) {}
    override suspend fun getRemainingQuota(): Long = refuse("getRemainingQuota")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("OneDriveRepository.$member: not available in this build")
}
