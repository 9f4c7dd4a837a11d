// Behaviour not shown by any caller: Box (BoxRepositoryImpl, ExportServicesProvider 0) is not in the build; this stand-in is never signed in and refuses every call.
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

class BoxRepositoryStandIn : BoxRepository {
    override suspend fun createFolder(parentId: String, name: String): ExportCreatedFolderInfo = refuse("createFolder")
    override fun buildAuthParams(): OAuth2Params = refuse("buildAuthParams")
    override suspend fun getUserInfo(): ExportImportUserInfo = refuse("getUserInfo")
    override suspend fun getUserName(): String = refuse("getUserName")
    override suspend fun getFileList(parentId: String): List<ThirdPartyFile> = refuse("getFileList")
    override suspend fun getFolderPath(folderId: String?): List<ThirdPartyFolder> = refuse("getFolderPath")
    override suspend fun getFolderList(parentId: String): List<ThirdPartyFile> = refuse("getFolderList")
    override suspend fun logout() {}
    override suspend fun fetchTokens(authCode: String) {}
    override val rootFolderId: String
        get() = refuse("rootFolderId")
    override val rootId: String
        get() = refuse("rootId")
    override fun isAuthorized(): Boolean = false
    override suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel> = refuse("getFiles")
    override suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel> = refuse("listFolder")
    override suspend fun search(query: String): List<ExportImportModel.FileModel> = refuse("search")
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {}
    override suspend fun tryToUploadExportedFile(folderId: String, mimeType: String, file: File, progressListener: UploadProgressListener): String? = refuse("tryToUploadExportedFile")
    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = refuse("getNextFolders")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("BoxRepository.$member: not available in this build")
}
