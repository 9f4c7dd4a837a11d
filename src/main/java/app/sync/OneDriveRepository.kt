/*
 * Wraps a Microsoft Graph API client and a OneDrive token store behind suspend calls. Most members
 * pass one request straight to the API and unwrap its result. uploadFile instead chooses between a
 * single-request upload and a session upload sent in fixed-size chunks, reports progress through
 * the callback and returns the created item's web link. The token members only read, write or
 * clear the store, so isAuthorized checks that an access token is stored, not that it is still
 * valid.
 */
package app.sync

import app.remote.api.MicrosoftGraphApi
import app.remote.body.FileRequestBody
import app.transfer.ExportProgressCallback
import com.google.gson.Gson
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource
import com.pelnodor.luma.data.network.model.onedrive.OneDriveCreateFileResponse
import com.pelnodor.luma.data.network.model.onedrive.OneDriveCreateFileRequest
import com.pelnodor.luma.data.network.model.onedrive.OneDriveTokensResponse
import com.pelnodor.luma.data.network.model.onedrive.UploadSessionRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class OneDriveRepository(
    val api: MicrosoftGraphApi,
    private val tokensDataSource: IOneDriveTokensDataSource,
    private val gson: Gson,
) {

    suspend fun fetchUserName(): String {
        return api.getCurrentUser().name
    }

    suspend fun listFiles(itemId: String) = api.getItemChildren(itemId).values

    suspend fun fetchThumbnailUrl(itemId: String): String? {
        // This is null when the thumbnail response has no body, for example on an unsuccessful
        // HTTP status.
        return api.getThumbnail(itemId).body()?.url
    }

    suspend fun listFolder(folderId: String) = api.getFolderContents(folderId).values

    suspend fun uploadFile(
        folderId: String?,
        fileType: MediaType,
        file: File,
        onProgress: ExportProgressCallback,
    ): String? {
        val fileSize = file.length()
        var webUrl: String? = null
        // Files under 4 MiB are uploaded in one request, larger ones through an upload session
        if (fileSize < 4194304L) {
            // On this path progress comes from the request body as it is written, so no explicit
            // onProgress calls happen here.
            val body = FileRequestBody(file, fileType, onProgress)
            val response = api.uploadSmallFile(folderId, file.name, body)
            webUrl = response.webUrl
        } else {
            val payload = UploadSessionRequest.create(file.name)
            // The session response supplies the URL that every chunk below is sent to, instead of
            // the API's usual endpoint.
            val response = api.createUploadSession(folderId, file.name, payload)
            val uploadUrl = response.uploadUrl
            var bytesWritten = 0L
            onProgress(bytesWritten, fileSize)
            BufferedInputStream(FileInputStream(file)).use { stream ->
                val count = Math.ceil(fileSize / 983040.0).toInt()
                val buffer = ByteArray(983040)
                var i = 0
                while (i < count) {
                    // Only the blocking file read moves to the IO dispatcher, while the upload
                    // calls stay on the caller's context.
                    val result = withContext(Dispatchers.IO) { stream.read(buffer) }
                    if (result == -1) break
                    // A short final read is trimmed so the request carries only the bytes just
                    // read, not data left in the buffer from the previous chunk.
                    val dataToSend = if (result == buffer.size) buffer else buffer.copyOf(result)
                    // The range is inclusive, so the last chunk of the 5,000,000-byte example is
                    // "bytes 4915200-4999999/5000000".
                    val range = "bytes $bytesWritten-${bytesWritten + result - 1}/$fileSize"
                    val uploadBody = RequestBody.create(null, dataToSend)
                    val uploadResponse = api.uploadChunk(uploadUrl, range, uploadBody)
                    // The last chunk is answered with 201 and the created file
                    if (uploadResponse.code() == 201) {
                        // If no chunk is answered with 201, or that response has no body, webUrl
                        // stays null and the caller receives null.
                        uploadResponse.body()?.let { body ->
                            val createResponse = gson.fromJson(
                                body.charStream(),
                                OneDriveCreateFileResponse::class.java,
                            )
                            webUrl = createResponse.webUrl
                        }
                    }
                    bytesWritten += result
                    onProgress(bytesWritten, fileSize)
                    i++
                }
            }
        }
        return webUrl
    }
    // Members app.media3.OneDriveRepository calls; each hands on to the Graph API or the token store.

    suspend fun getFileInfo(itemId: String) = api.getFileInfo(itemId)

    suspend fun createItem(parentId: String, request: OneDriveCreateFileRequest) = api.createItem(parentId, request)

    suspend fun getDriveInfo() = api.getDriveInfo()

    suspend fun search(query: String) = api.search(query).values

    /** The item's thumbnail link, used as the path of its thumbnail request. */
    suspend fun getPathById(itemId: String): String? = fetchThumbnailUrl(itemId)

    suspend fun exchangeToken(
        code: String,
        clientId: String,
        redirectUrl: String,
        grantType: String,
        url: String,
    ): OneDriveTokensResponse = api.exchangeToken(code, clientId, redirectUrl, grantType, url)

    fun saveOneDriveTokens(accessToken: String, refreshToken: String) =
        tokensDataSource.saveOneDriveTokens(accessToken, refreshToken)

    fun clearOneDriveTokens() = tokensDataSource.clearOneDriveTokens()

    fun isAuthorized(): Boolean = tokensDataSource.getOneDriveAccessToken() != null
}
