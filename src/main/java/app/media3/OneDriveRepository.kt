/*
 * Implements the app's OneDrive repository over a data store and maps raw file responses to
 * export/import file models. Listing and search fetch items and then map them concurrently.
 * getFolderPath walks from a folder up to the root to build the chain of folders down to it.
 * Authorization builds OAuth2 parameters, then exchanges a returned code for tokens and saves
 * them; disconnect removes both the saved export state and the tokens. Several members hand on to
 * others here or to helper classes that receive this repository.
 */
package app.media3

import android.content.ContentResolver
import app.mapping2.OneDriveFileMapper
import app.presentation.StringResolver
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.network.model.onedrive.OneDriveCreateFileRequest
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.data.network.model.onedrive.OneDriveFileResponse
import app.transfer.UploadProgressListener
import java.io.File
import java.net.URI
import okhttp3.MediaType.Companion.toMediaType
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.util.LinkedList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class OneDriveRepository(
    val contentResolver: ContentResolver,
    val dataStore: app.sync.OneDriveRepository,
    val mapper: OneDriveFileMapper,
    private val resourceManager: StringResolver,
    private val savedExportStateDao: SavedExportStateDao
) : app.repository.OneDriveRepository {
    /**
     * getFolderPath stops its walk at this id, and assetsId returns it as the starting folder.
     */
    override val rootFolderId = "root"

    /**
     * coroutineScope waits for every async mapping and awaitAll keeps the input order; if one
     * mapping throws, the rest are cancelled and the exception reaches the caller.
     */
    override suspend fun listFolders(folderId: String): List<ExportImportModel.FileModel> {
        val items = dataStore.listFolder(folderId)
        // Items are mapped concurrently
        return coroutineScope { items.map { async { mapper.map(it) } }.awaitAll() }
    }

    /**
     * Same concurrent mapping as listFolders, but over dataStore.listFiles; getFiles and
     * listFolder both forward here.
     */
    override suspend fun listChildFolders(folderId: String): List<ExportImportModel.FileModel> {
        val items = dataStore.listFiles(folderId)
        return coroutineScope { items.map { async { mapper.map(it) } }.awaitAll() }
    }

    override suspend fun getFolderPath(folderId: String): List<ThirdPartyFolder> {
        // Levels are found from the deepest folder upward, so each one is inserted at the front,
        // which a LinkedList does cheaply.
        val folders = LinkedList<ThirdPartyFolder>()

        // Walks up through the parents until the root folder, prepending each level
        var currentFolderId: String? = folderId
        while (currentFolderId != null) {
            // A level's children are listed before the id moves up, so each entry holds the
            // contents of its own level.
            val childFolders = listFolders(currentFolderId)
            val levelFolderId: String = currentFolderId
            val folderName: String

            // A non-root level takes its name and next id from its item info. The root fetches no
            // info, takes a localized label, and sets the id to null to end the loop.
            if (currentFolderId != rootFolderId) {
                val item = dataStore.getFileInfo(currentFolderId)

                folderName = item.name
                currentFolderId = item.parent.id
            } else {
                folderName = resourceManager.getString(R.string.export_import_path__one_drive)

                currentFolderId = null
            }

            // Example: for folder B inside A inside the root, B is added, then A at index 0, then
            // the root at 0, giving [root, A, B].
            folders.add(
                0, ThirdPartyFolder(
                    folderId = levelFolderId,
                    folderName = folderName,
                    canAddChildren = true,
                    canCreateFolder = true,
                    files = childFolders
                )
            )
        }
        return folders.toList()
    }

    override suspend fun createExportFolder(parentFolderId: String, folderName: String): ExportCreatedFolderInfo {
        // The returned id and name come from the server response, not from the arguments.
        val response = dataStore.createItem(parentFolderId, OneDriveCreateFileRequest.createFolder(folderName))
        return ExportCreatedFolderInfo(response.id, response.name)
    }

    /**
     * The redirect URL and client id here must match those sent in exchangeAuthCode for the code
     * exchange to succeed; prompt=login asks the user to sign in every time.
     */
    override fun buildAuthParams(): OAuth2Params {
        return OAuth2Params(
            ONE_DRIVE_AUTHORIZE_URL, ONE_DRIVE_REDIRECT_URL,
            mapOf(
                "client_id" to ONE_DRIVE_CLIENT_ID,
                "response_type" to "code",
                "redirect_uri" to ONE_DRIVE_REDIRECT_URL,
                "scope" to ONE_DRIVE_SCOPE,
                "access_type" to "offline",
                "prompt" to "login"
            )
        )
    }

    override suspend fun exchangeAuthCode(authCode: String) {
        val tokensResponse = dataStore.exchangeToken(
            code = authCode,
            clientId = ONE_DRIVE_CLIENT_ID,
            redirectUrl = ONE_DRIVE_REDIRECT_URL,
            grantType = ONE_DRIVE_GRANT_TYPE,
            url = ONE_DRIVE_ACCESS_TOKEN_URL
        )

        // A response without a refresh token stores an empty string in its place.
        dataStore.saveOneDriveTokens(
            accessToken = tokensResponse.accessToken,
            refreshToken = tokensResponse.refreshToken ?: ""
        )
    }

    /**
     * The saved export state under the OneDrive path id is removed together with the tokens.
     */
    override fun disconnect() {
        savedExportStateDao.delete(ExportImportPath.OneDrive.id)
        dataStore.clearOneDriveTokens()
    }

    override suspend fun getRemainingQuota(): Long {
        return dataStore.getDriveInfo().quota.remaining
    }

    /**
     * Fixed OAuth settings shared by buildAuthParams and exchangeAuthCode.
     */
    private companion object {
        const val ONE_DRIVE_AUTHORIZE_URL = "https://login.live.com/oauth20_authorize.srf"
        const val ONE_DRIVE_ACCESS_TOKEN_URL = "https://login.live.com/oauth20_token.srf"
        const val ONE_DRIVE_REDIRECT_URL = "exampleapp://redirect"
        const val ONE_DRIVE_CLIENT_ID = "YOUR_ONEDRIVE_CLIENT_ID"
        const val ONE_DRIVE_SCOPE = "files.readwrite.all offline_access user.read"
        const val ONE_DRIVE_GRANT_TYPE = "authorization_code"
    }
    // The members below stand where the decompiled class lost them; their bodies are the helper
    // classes of this package that hold them (ExportUserInfoLoader, MediaUriCacheWriter,
    // OneDriveFileMapper) or hand on to the members above.

    /** The export folder list starts at the drive root. */
    override val assetsId: String get() = rootFolderId

    override fun isAuthorized(): Boolean = dataStore.isAuthorized()

    /**
     * A new loader is built over this repository on each call.
     */
    override suspend fun getUserInfo(): ExportImportUserInfo = ExportUserInfoLoader(this).load()

    override suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel> = listChildFolders(folderId)

    /** The import window's listing of a folder: its folders and files. */
    override suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel> = listChildFolders(folderId)

    override suspend fun search(query: String): List<ExportImportModel.FileModel> {
        val items = dataStore.search(query)
        return coroutineScope { items.map { async { mapper.map(it) } }.awaitAll() }
    }

    /**
     * Returns the whole chain from the root down to folderId, exactly as getFolderPath does.
     */
    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = getFolderPath(folderId)

    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {
        // A new writer is made for each download and receives this repository, the target uri and
        // the progress callback.
        MediaUriCacheWriter(this, uri, fileId, size, onProgress).write()
    }

    /**
     * Progress is reported as a fraction from 0 to 1, and a total of zero or less reports 0 so
     * that nothing is divided by zero. Example: 512 of 2048 bytes sent reports 0.25. The String?
     * from uploadFile is returned unchanged.
     */
    override suspend fun tryToUploadExportedFile(
        folderId: String,
        mimeType: String,
        file: File,
        progressListener: UploadProgressListener
    ): String? = dataStore.uploadFile(folderId, mimeType.toMediaType(), file) { sent, total ->
        progressListener.onProgress(if (total > 0L) sent.toFloat() / total else 0f)
    }

    /** Each item is mapped with its thumbnail link (app.media3.OneDriveFileMapper). */
    private suspend fun OneDriveFileMapper.map(response: OneDriveFileResponse): ExportImportModel.FileModel =
        app.media3.OneDriveFileMapper(this@OneDriveRepository).map(response)
}
