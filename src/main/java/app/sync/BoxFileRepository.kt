/*
 * Lists Box folder contents, uploads a local file to a Box folder and returns a shared link for
 * it, and signs the account out. Files under the size threshold go up in one multipart request.
 * Larger files go through an upload session: the session is created, the file is read and sent in
 * server-sized chunks with per-chunk SHA-1 digests, and the collected parts are committed with the
 * whole-file digest. The progress callback receives bytes sent and total size.
 */
package app.sync

import android.util.Base64
import app.remote.api.BoxApi
import app.transfer.ExportProgressCallback
import app.remote.body.FileRequestBody
import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource
import com.pelnodor.luma.data.network.model.box.BoxAddSharedLinkRequest
import com.pelnodor.luma.data.network.model.box.BoxCommitSessionRequest
import com.pelnodor.luma.data.network.model.box.BoxCreateFileRequest
import com.pelnodor.luma.data.network.model.box.BoxCreateUploadSessionRequest
import com.pelnodor.luma.data.network.model.box.BoxUploadedPart
import java.io.File
import java.io.FileInputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The token store is used only by clearTokens; uploads and listings go through api alone.
 */
class BoxFileRepository(
    val api: BoxApi,
    @JvmField val tokensDataSource: IBoxTokensDataSource
) {

    /**
     * The fields string limits each returned item to id, type, size, name and the two timestamps.
     */
    suspend fun listFolderItems(folderId: String) =
        api.getFolderItems(folderId, "id,type,size,name,created_at,modified_at").entries

    /**
     * Like listFolderItems, but the server filters the items to type "file".
     */
    suspend fun listFileItems(folderId: String) =
        api.getFolderItemsByType(folderId, "file", "id,type,size,name,created_at,modified_at").entries

    /**
     * Returns the new file's shared-link URL, or null when the response has no entry or link
     * creation fails; upload errors propagate to the caller.
     */
    suspend fun uploadFile(
        destinationId: String,
        mediaType: MediaType,
        sourceFile: File,
        callback: ExportProgressCallback
    ): String? {
        val fileSize = sourceFile.length()
        val fileName = sourceFile.name

        // Files below 21 MiB go up in a single request, larger ones through a chunked upload session.
        val createdFile = if (fileSize < 22_020_096L) {
            // Progress for this path is reported by FileRequestBody as it writes the file.
            api.uploadFileContent(
                metadata = BoxCreateFileRequest.create(fileName, destinationId),
                file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    FileRequestBody(sourceFile, mediaType, callback)
                ),
                url = "https://upload.box.com/api/2.0/files/content",
                fields = "id,name"
            ).entries
        } else {
            // The session response sets the chunk size and supplies the part and commit URLs.
            val uploadSession = api.createUploadSession(
                sessionData = BoxCreateUploadSessionRequest(
                    folderId = destinationId,
                    fileSize = fileSize,
                    fileName = fileName
                )
            )
            val uploadUrl = uploadSession.sessionEndpoints.uploadPart
            val commitUrl = uploadSession.sessionEndpoints.commit
            val partsList = mutableListOf<BoxUploadedPart>()
            var offset = 0L
            var bytesRead: Int

            // Reports 0 of fileSize before the first chunk is sent.
            callback.invoke(offset, fileSize)

            // The whole file's SHA-1 is accumulated while the chunks are read and sent on commit.
            val sessionDigest = MessageDigest.getInstance("SHA-1")
            DigestInputStream(FileInputStream(sourceFile), sessionDigest).use { stream ->
                val chunkSize = uploadSession.chunkSize
                // For example, 50,000,000 bytes with a chunk size of 8,388,608 gives ceil(5.96) =
                // 6 chunks, the last holding 8,056,960 bytes.
                val chunkCount = ceil(fileSize.toDouble() / chunkSize).toInt()
                val chunk = ByteArray(chunkSize)

                for (chunkIndex in 0 until chunkCount) {
                    // Reading through the DigestInputStream also feeds these bytes into
                    // sessionDigest, so the file needs no second pass for the commit digest.
                    bytesRead = withContext(Dispatchers.IO) { stream.read(chunk) }
                    if (bytesRead == -1) break
                    // Trims a short final chunk so the request body and its digest cover only the
                    // bytes read.
                    val buffer = if (bytesRead == chunkSize) chunk else chunk.copyOf(bytesRead)
                    val fileDigest = MessageDigest.getInstance("SHA-1").digest(buffer)
                    // The range is inclusive: offset 0 with 8,388,608 bytes read gives "bytes
                    // 0-8388607/50000000".
                    partsList += api.uploadPart(
                        url = uploadUrl,
                        contentRange = "bytes $offset-${offset + bytesRead - 1}/$fileSize",
                        digest = "sha=${Base64.encodeToString(fileDigest, Base64.NO_WRAP)}",
                        fileSegment = buffer.toRequestBody()
                    ).part
                    // Advancing by the bytes actually read makes the next range start right after
                    // this one.
                    offset += bytesRead

                    callback.invoke(offset, fileSize)
                }
            }

            // Parts are committed in upload order, and digest() finalizes the whole-file hash.
            api.commitUploadSession(
                url = commitUrl,
                digest = "sha=${Base64.encodeToString(sessionDigest.digest(), Base64.NO_WRAP)}",
                parts = BoxCommitSessionRequest(partsList)
            ).entries
        }?.firstOrNull()?.id ?: return null

        // A failed link request is swallowed, so a completed upload yields null instead of an
        // exception.
        return try {
            api.addSharedLink(
                fileId = createdFile,
                fields = "shared_link",
                request = BoxAddSharedLinkRequest()
            ).sharedLink?.url
        } catch (ignore: Throwable) {
            null
        }
    }

    /**
     * Signs the account out: the stored tokens are cleared, and a token that was stored is revoked at Box with the
     * app's [clientSecret] (app.sync.TokenClearLambda's steps; a failed revoke leaves the account signed out here).
     */
    suspend fun clearTokens(clientSecret: String) {
        // The token is read before clearing, because it is still needed for the revoke call.
        val accessToken = tokensDataSource.getBoxAccessToken()
        tokensDataSource.clearBoxTokens()
        if (accessToken != null) {
            // runCatching discards any revoke error; the local tokens are already cleared by this
            // point.
            runCatching { api.revokeToken("YOUR_BOX_CLIENT_ID", clientSecret, accessToken) }
        }
    }
}
