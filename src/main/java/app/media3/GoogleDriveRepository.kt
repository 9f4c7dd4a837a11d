/*
 * Backs the Google Drive export and import source. It builds the OAuth request, exchanges the
 * returned code for tokens held in the data store's token storage, and then serves browsing,
 * search, folder creation, upload and download through the data store's Drive API. Listing calls
 * go through listFiles or search and end in mapToFileModels, which turns Drive responses into
 * sorted FileModel entries. The ids "root", "sharedWithMe" and "starred" act as virtual folders
 * used by getRootFolders, listFiles and loadFolderHierarchy. deleteSavedExportState signs out by
 * dropping the saved export state and the stored tokens.
 */
package app.media3

import android.content.ContentResolver
import app.presentation.StringResolver
import app.repository.GoogleDriveRepository
import com.bumptech.glide.GeometryUtils
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveCreateFileRequest
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveFileResponse
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.ThumbnailRequest
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import app.sorting.ComparatorProvider
import java.util.LinkedList
import app.transfer.UploadProgressListener
import java.io.File
import java.net.URI
import okhttp3.MediaType.Companion.toMediaType

internal class GoogleDriveRepositoryImpl(
    val contentResolver: ContentResolver,
    private val resourceManager: StringResolver,
    private val mapper: app.mapping2.GoogleDriveMapper,
    val dataStore: app.sync.GoogleDriveTokenRepository,
    private val remoteConfigDataStore: app.sync.RemoteConfigValueLoader,
    private val savedExportStateDao: SavedExportStateDao,
): GoogleDriveRepository {

    override suspend fun createFolder(parentFolderId: String, folderName: String): ExportCreatedFolderInfo {
        // Drive treats folders as files, so folder creation goes through the same createFile call.
        // Only the id and name of the response are kept.
        val createFileRequest = GoogleDriveCreateFileRequest.createFolder(folderName, parentFolderId)
        val response = dataStore.api.createFile(createFileRequest)
        return ExportCreatedFolderInfo(
            id = response.id,
            name = response.name,
        )
    }

    override fun getOAuthParams(): OAuth2Params {
        // The scopes are separated by spaces inside one string, which is the form the OAuth 2.0
        // scope parameter takes.
        val scope = "https://www.googleapis.com/auth/drive.file " +
                "https://www.googleapis.com/auth/drive.readonly " +
                "https://www.googleapis.com/auth/userinfo.profile"
        // access_type offline asks for a refresh token along with the access token, and
        // exchangeAuthCode stores both. The redirect_uri parameter repeats redirectUrl so that the
        // two match.
        return OAuth2Params(
            requestUrl = "https://accounts.google.com/o/oauth2/auth/oauthchooseaccount",
            redirectUrl = "com.example.videoeditor:/redirect",
            requestParams = mapOf(
                "scope" to scope,
                "client_id" to "YOUR_GOOGLE_CLIENT_ID",
                "response_type" to "code",
                "redirect_uri" to "com.example.videoeditor:/redirect",
                "access_type" to "offline",
                "include_granted_scopes" to "true",
            )
        )
    }

    override suspend fun fetchUserInfo(): ExportImportUserInfo {
        // The fields string limits the response to the display name and the quota, so other About
        // fields are left unset.
        val response = dataStore.api.getAbout("user(displayName),storageQuota(limit,usage)")
        val accountName = response.user.name
        val quota = response.storageQuota
        // Available space is limit minus usage, and a missing usage counts as 0. A quota with no
        // limit returns early with null space. Example: limit 15000 and usage 4000 give 11000.
        val availableSpace = if (quota != null) {
            (quota.limit ?: return ExportImportUserInfo(accountName, null)) - (quota.usage ?: 0L)
        } else {
            null
        }

        return ExportImportUserInfo(accountName, availableSpace)
    }

    override suspend fun listFiles(folderId: String): List<ExportImportModel.FileModel> {
        // The two virtual ids each pick their own data store query. Any other string is treated as
        // a real Drive folder id.
        val files = when (folderId) {
            "sharedWithMe" -> dataStore.listSharedWithMe()
            "starred" -> dataStore.listStarred()
            else -> dataStore.listFolder(folderId)
        }
        return files.mapToFileModels()
    }

    /**
     * Walks up from folderId through each folder's first parent and puts every level at the front,
     * so the list reads from the top down. It then adds a top level with a null folderId that
     * holds getRootFolders, and a null folderId yields only that level. Example: if B sits in A
     * and A in My Drive, starting at B gives [top, My Drive, A, B].
     */
    override suspend fun loadFolderHierarchy(folderId: String?): List<ThirdPartyFolder> {
        val hierarchy = LinkedList<ThirdPartyFolder>()
        var currentFolderId = folderId
        while (currentFolderId != null) {
            // Each level costs two API calls: one for its children and one for its own name,
            // parents, shared flag and capabilities.
            val files = listFiles(currentFolderId).sortedWith(ComparatorProvider<ExportImportModel.FileModel>())
            val folderInfo = dataStore.api.getFileInfo(
                currentFolderId,
                "name,parents,shared,capabilities(canAddChildren)"
            )
            val folder = ThirdPartyFolder(
                folderId = currentFolderId,
                folderName = folderInfo.name,
                canAddChildren = folderInfo.capabilities.canAddChildren,
                canCreateFolder = folderInfo.capabilities.canAddChildren,
                files = files
            )
            // Inserting at index 0 reverses the upward walk, so the deepest folder ends up last.
            hierarchy.add(0, folder)
            // Only the first parent is followed, so a folder with several parents shows a single
            // path.
            currentFolderId = folderInfo.parents?.firstOrNull()
            // A shared folder without a visible parent sits under "Shared with me"
            if (currentFolderId == null && folderInfo.shared) {
                // This level is added at most once, because currentFolderId is null here and the
                // loop ends after this pass.
                val sharedFolderFiles = listFiles("sharedWithMe")
                val sharedFolder = ThirdPartyFolder(
                    folderId = "sharedWithMe",
                    folderName = resourceManager.resolve(R.string.google_drive__shared_with_me_folder),
                    canAddChildren = false,
                    canCreateFolder = false,
                    files = sharedFolderFiles
                )
                hierarchy.add(0, sharedFolder)
            }
        }
        hierarchy.add(
            0,
            ThirdPartyFolder(
                folderId = null,
                folderName = resourceManager.resolve(R.string.export_import_path__google_drive),
                canAddChildren = false,
                canCreateFolder = false,
                files = getRootFolders()
            )
        )
        return hierarchy.toList()
    }

    /**
     * Only My Drive accepts new content. The other two entries keep the FileModel defaults for
     * canAddChildren and canCreateFolder.
     */
    override fun getRootFolders(): List<ExportImportModel.FileModel> {
        return listOf(
            ExportImportModel.FileModel(
                id = "root",
                name = resourceManager.resolve(R.string.google_drive__my_drive_folder),
                type = FileType.Folder,
                size = null,
                thumbnailRequest = null,
                source = ExportImportPath.GoogleDrive,
                canAddChildren = true,
                canCreateFolder = true,
            ),
            ExportImportModel.FileModel(
                id = "sharedWithMe",
                name = resourceManager.resolve(R.string.google_drive__shared_with_me_folder),
                type = FileType.Folder,
                size = null,
                thumbnailRequest = null,
                source = ExportImportPath.GoogleDrive,
            ),
            ExportImportModel.FileModel(
                id = "starred",
                name = resourceManager.resolve(R.string.google_drive__starred_folder),
                type = FileType.Folder,
                size = null,
                thumbnailRequest = null,
                source = ExportImportPath.GoogleDrive,
            ),
        )
    }

    override suspend fun searchFiles(query: String): List<ExportImportModel.FileModel> {
        return dataStore.search(query).mapToFileModels()
    }

    /**
     * Removes the saved export state stored under the Drive path id, then removes the stored
     * tokens.
     */
    override suspend fun deleteSavedExportState() {
        savedExportStateDao.delete(ExportImportPath.GoogleDrive.id)
        dataStore.clearGoogleDriveTokens()
    }

    /**
     * Reads the current access token for each file and attaches it to that file's thumbnail
     * request, so the thumbnail is fetched with the signed-in session. A missing name becomes
     * empty, and width and height prefer video metadata over image metadata. The list is sorted
     * with the same comparator that loadFolderHierarchy uses.
     */
    fun List<GoogleDriveFileResponse>.mapToFileModels(): List<ExportImportModel.FileModel> {
        return map { file ->
            val token = dataStore.tokenStorage.getGoogleDriveAccessToken()
            ExportImportModel.FileModel(
                id = file.id,
                name = file.name ?: "",
                type = FileType.retrieveType(extension = file.fileExtension, mimeType = file.mimeType),
                size = file.size,
                thumbnailRequest = file.thumbnailLink?.let { thumbnailLink ->
                    ThumbnailRequest(thumbnailLink, token)
                },
                source = ExportImportPath.GoogleDrive,
                width = file.videoMetadata?.width ?: file.imageMetadata?.width,
                height = file.videoMetadata?.height ?: file.imageMetadata?.height,
                duration = file.videoMetadata?.duration,
                createdDate = file.createdDate,
                modifiedDate = file.modifiedDate,
                canAddChildren = file.capabilities.canAddChildren,
                canCreateFolder = file.capabilities.canAddChildren,
            )
        }.sortedWith(ComparatorProvider<ExportImportModel.FileModel>())
    }

    /**
     * The client secret is read from remote config under google_drive_secret. A response without a
     * refresh token is saved with an empty one.
     */
    override suspend fun exchangeAuthCode(code: String) {
        val key = "google_drive_secret"
        val secret = remoteConfigDataStore.getValue(key)
        GeometryUtils.requestGoogleTokens(dataStore.api, code, secret).let { response ->
            dataStore.tokenStorage.saveGoogleDriveTokens(response.accessToken, response.refreshToken.orEmpty())
        }
    }

    // The members below stand where the decompiled class lost them (ExportInteractor and MediaImporter call them);
    // they hand on to the members above and to the Drive data store, as app.media3.OneDriveRepository's do.

    /** The export folder list starts at "My Drive" (getRootFolders' first entry). */
    override val rootId: String get() = "root"

    /**
     * Counts as signed in whenever an access token is stored, without checking whether it has
     * expired.
     */
    override fun isAuthorized(): Boolean = dataStore.tokenStorage.getGoogleDriveAccessToken() != null

    /** The file [fileId] written to [uri] (MediaExportWriter), with the bytes written so far and the size after each buffer. */
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {
        // Runs the blocking writer on the IO dispatcher. The callback passes the writer's progress
        // on to onProgress as a (copied, total) pair of Longs.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            MediaExportWriter(this@GoogleDriveRepositoryImpl, uri, fileId, size) { copied, total -> onProgress(copied as Long, total as Long) }.write()
        }
    }

    /**
     * Progress is reported as a fraction between 0 and 1, and a total of zero or less reports 0
     * instead of dividing. Example: 250 of 1000 bytes sends 0.25.
     */
    override suspend fun tryToUploadExportedFile(
        folderId: String,
        mimeType: String,
        file: File,
        progressListener: UploadProgressListener
    ): String? = dataStore.uploadFile(folderId, mimeType.toMediaType(), file) { sent, total ->
        progressListener.onProgress(if (total > 0L) sent.toFloat() / total else 0f)
    }
}
