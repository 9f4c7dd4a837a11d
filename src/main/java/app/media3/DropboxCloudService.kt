/*
 * Links export and import to Dropbox: sign-in uses the OAuth2 authorization code flow with PKCE,
 * and listing, searching, folder creation, download and upload go through the DropboxRemote data
 * store. getAuthParams must run before exchangeAuthCode, because it creates the code verifier that
 * the exchange sends back. The exchange stores the tokens that isAuthorized and the listings later
 * read. Folder ids are Dropbox paths, with the empty string as the root. Upload progress is
 * reported as sent divided by total, or 0 while the total is 0.
 */
package app.media3

import android.content.ContentResolver
import app.mapping2.DropboxFileMapper
import app.random.RandomSource
import app.repository.DropboxRepository
import app.security.TokenEncryptor
import app.sync.DropboxRemote
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.network.model.dropbox.DropboxCreateFileRequest
import com.pelnodor.luma.data.network.model.dropbox.DropboxCreateFileResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxSpaceUsageResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxTokensResponse
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFile
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.io.File
import java.security.MessageDigest
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ResourceManager
import app.remote.api.exchangeToken
import app.remote.api.post
import app.remote.api.postNoBody
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import java.net.URI
import okhttp3.MediaType.Companion.toMediaType

class DropboxCloudService(
    val contentResolver: ContentResolver,
    val dataStore: DropboxRemote,
    private val mapper: DropboxFileMapper,
    private val encryptor: TokenEncryptor,
    private val resourceManager: ResourceManager,
    val savedExportStateDao: SavedExportStateDao,
) : DropboxRepository {

    /**
     * Set by getAuthParams and read by exchangeAuthCode. An exchange before any getAuthParams call
     * throws UninitializedPropertyAccessException, and each new getAuthParams call replaces the
     * verifier, so only a code from the latest authorization request can be exchanged.
     */
    private lateinit var currentCodeVerifier: String

    // Dropbox addresses its root folder with an empty path.
    override val rootFolderPath: String = ""

    override suspend fun createFolder(
        parentId: String,
        folderName: String
    ): ExportCreatedFolderInfo {
        // The path is built with java.io.File: parent "/Videos" and name "Exports" give
        // "/Videos/Exports", and the empty root parent gives "/Exports" on Android's Unix-style
        // filesystem.
        val response = dataStore.api.post<DropboxCreateFileRequest, DropboxCreateFileResponse>(
            DropboxCreateFileRequest(File(parentId, folderName).absolutePath),
            "https://api.dropboxapi.com/2/files/create_folder_v2"
        )
        return ExportCreatedFolderInfo(
            id = response.metadata.id,
            name = response.metadata.name
        )
    }

    override fun getAuthParams(): OAuth2Params {
        // The verifier is random bytes passed through encryptor.encode. The challenge is the
        // SHA-256 hash of the verifier's text, encoded the same way, which is what the S256 method
        // declares.
        currentCodeVerifier = encryptor.encode(RandomSource.instance.nextBytes())
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(currentCodeVerifier.toByteArray())
        val codeChallenge = encryptor.encode(hash)

        // This redirect address must match the redirect_uri parameter and the one exchangeAuthCode
        // sends, as OAuth2 requires for the token exchange.
        return OAuth2Params(
            redirectUrl = "videoeditor://redirect",
            requestUrl = "https://www.dropbox.com/oauth2/authorize",
            requestParams = hashMapOf<String, String>().apply {
                put("client_id", "YOUR_DROPBOX_APP_KEY")
                put("response_type", "code")
                put("redirect_uri", "videoeditor://redirect")
                // Offline access asks Dropbox for a refresh token along with the access token.
                // force_reauthentication makes the user sign in again even when a session is
                // already active.
                put("token_access_type", "offline")
                put("code_challenge", codeChallenge)
                put("code_challenge_method", "S256")
                put("force_reauthentication", "true")
            }
        )
    }

    override suspend fun getAvailableSpace(): Long {
        val usageResponse = dataStore.api.postNoBody<DropboxSpaceUsageResponse>(
            "https://api.dropboxapi.com/2/users/get_space_usage"
        )
        // Free space is the allocation minus the usage; for example, 2,000,000 allocated and
        // 500,000 used returns 1,500,000.
        return usageResponse.allocation.allocated - usageResponse.used
    }

    override suspend fun listFolder(path: String): List<ThirdPartyFile> {
        val responses = dataStore.listFolder(path)
        return responses.map { fileResponse ->
            val accessToken = dataStore.tokensDataSource.getDropboxAccessToken()
            mapper.map(fileResponse, accessToken)
        }
    }

    // Walks from the given path up to the root, collecting the contents of each level.
    override suspend fun listFolderTree(path: String): List<ThirdPartyFolder> {
        val folderTree = LinkedList<ThirdPartyFolder>()
        var currentPath: String? = path
        while (currentPath != null) {
            // For "/A/B" the split is ["", "A", "B"]. The loop lists "/A/B" named B, then "/A"
            // named A, then the root "" named from the string resource, and returns them root
            // first. A path without a leading slash, such as "A", splits into one chunk, so only
            // that level is listed.
            val folderChunks = currentPath.split("/")
            val folderName = if (currentPath == rootFolderPath) {
                resourceManager.getString(R.string.export_import_path__dropbox)
            } else {
                folderChunks[folderChunks.lastIndex]
            }
            val files = listFolder(currentPath)
            folderTree.add(0, ThirdPartyFolder(currentPath, folderName, true, true, files))
            // Dropping the last chunk gives the parent path. The root splits into one empty chunk,
            // which ends the loop.
            currentPath = if (folderChunks.size > 1) {
                folderChunks.dropLast(1).joinToString("/")
            } else {
                null
            }
        }
        return folderTree.toList()
    }

    override suspend fun listFolderAll(path: String): List<ThirdPartyFile> {
        // The path is sent to the data store as a search query, which is how search reaches this
        // method.
        val responses = dataStore.searchFiles(path)
        return responses.map { fileResponse ->
            val accessToken = dataStore.tokensDataSource.getDropboxAccessToken()
            mapper.map(fileResponse, accessToken)
        }
    }

    /** Sign-out: the saved export state for Dropbox is removed and the account's tokens cleared and revoked (DropboxPathDeleteLambda). */
    override suspend fun syncAccountState() = withContext(Dispatchers.IO) {
        DropboxPathDeleteLambda(this@DropboxCloudService)()
    }

    override suspend fun exchangeAuthCode(authCode: String) {
        val tokensResponse =
            dataStore.api.exchangeToken<DropboxTokensResponse>(
                authCode = authCode,
                verifier = currentCodeVerifier,
                grantType = "authorization_code",
                redirectUrl = "videoeditor://redirect",
                appKey = "YOUR_DROPBOX_APP_KEY"
            )
        // If the response has no refresh token, an empty string is stored in its place.
        dataStore.tokensDataSource.saveDropboxTokens(
            accessToken = tokensResponse.accessToken,
            refreshToken = tokensResponse.refreshToken ?: ""
        )
    }

    // The members below stand where the decompiled class lost them (ExportInteractor and MediaImporter call them);
    // they hand on to the members above and to the Dropbox data store, as app.media3.OneDriveRepository's do.

    /** The export folder list starts at the Dropbox root (the empty path). */
    override val rootId: String get() = rootFolderPath

    /**
     * True whenever a token is stored; no request to Dropbox is made here.
     */
    override fun isAuthorized(): Boolean = dataStore.tokensDataSource.getDropboxAccessToken() != null

    override suspend fun getUserInfo(): ExportImportUserInfo = ExportImportUserInfoLoader(this).load()

    /**
     * Because folder ids are paths, these members forward them unchanged. getNextFolders returns
     * the whole chain from the root down to folderId, with one listing request per level.
     */
    override suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel> = listFolder(folderId)

    override suspend fun search(query: String): List<ExportImportModel.FileModel> = listFolderAll(query)

    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = listFolderTree(folderId)

    /** Copies the file at path [fileId] into [uri] (CopyDownloadedFileCoroutine), reporting the bytes written against [size] (or the body's length). */
    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {
        // The copy runs on Dispatchers.IO, and downloadFile returns only after it completes.
        withContext(Dispatchers.IO) { CopyDownloadedFileCoroutine(this@DropboxCloudService, uri, fileId, size, onProgress).copy() }
    }

    /** Uploads [file] under the folder path [folderId], keeping its name. */
    override suspend fun tryToUploadExportedFile(
        folderId: String,
        mimeType: String,
        file: File,
        progressListener: UploadProgressListener
    ): String? = dataStore.uploadFile("$folderId/${file.name}", mimeType.toMediaType(), file) { sent, total ->
        progressListener.onProgress(if (total > 0L) sent.toFloat() / total else 0f)
    }
}
