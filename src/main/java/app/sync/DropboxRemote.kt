/*
 * Talks to Dropbox over HTTP: it reads the account's display name, lists and searches files,
 * uploads a file and returns a shared link to it, and revokes tokens. Most calls hand the api a
 * full endpoint URL built from BASE_URL or UPLOAD_URL. uploadFile chooses by file size between one
 * request and a chunked upload session, reports byte progress through the callback, then asks for
 * a shared link. The stored tokens are also exposed as tokensSource for the sign-out run that sync
 * starts.
 */
package app.sync

import app.remote.body.FileRequestBody
import app.remote.api.DropboxApi
import app.transfer.ExportProgressCallback
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource
import com.pelnodor.luma.data.network.model.dropbox.DropboxCreateFileRequest
import com.pelnodor.luma.data.network.model.dropbox.DropboxCreateSharedLinkRequest
import com.pelnodor.luma.data.network.model.dropbox.DropboxFileRequest
import com.pelnodor.luma.data.network.model.dropbox.DropboxUploadSessionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class DropboxRemote(
    val api: DropboxApi,
    val tokensDataSource: IDropboxTokensDataSource
) {

    suspend fun fetchAccountName(): String = api
        .getCurrentAccount("$BASE_URL/users/get_current_account")
        .name
        .displayName

    suspend fun listFolder(path: String) =
        api.listFolder(
            urlPath = "$BASE_URL/files/list_folder",
            body = DropboxFileRequest(path)
        ).entries

    /**
     * Returns only the metadata of each match, not the match wrappers.
     */
    suspend fun searchFiles(query: String) = api
        .search(
            urlPath = "$BASE_URL/files/search",
            body = DropboxFileRequest("", query)
        )
        .matches.map { it.metadata }

    /**
     * Returns the shared link URL of the uploaded file, or null when creating the link fails;
     * errors from the upload requests themselves are not caught and propagate.
     */
    suspend fun uploadFile(
        fileName: String,
        mediaType: MediaType,
        file: File,
        callback: ExportProgressCallback
    ): String? {

        val fileSize = file.length()
        // Files under 10 MiB go up in a single request; a file of exactly 10 MiB or more uses an
        // upload session.
        val simpleUpload = fileSize < MinimumChunkSize
        // escape non-ASCII characters of the encoded JSON argument, so the header reads back as the name
        fun dropboxArgument(json: String) = json.asSequence().joinToString("") { char ->
            if (char.code < 0x80) char.toString() else "\\u%04x".format(char.code)
        }

        if (simpleUpload) {
            dropboxArgument(DropboxCreateFileRequest(fileName).asJson)
                .let {
                    api.upload(
                        dropboxPath = it,
                        body = FileRequestBody(file, mediaType, callback),
                        urlPath = "$UPLOAD_URL/files/upload"
                    )
                }
        } else {
            var pos = 0L

            // Reports 0 of fileSize before the session starts, so progress is shown even while the
            // first request is pending.
            callback(pos, fileSize)

            val sessionId: String = api.startUploadSession().sessionId

            val mediaTypeBytes = "application/octet-stream".toMediaType()

            val buffer = ByteArray(UploadChunkSize)

            // For example, a 25 MiB file gives ceil(25 / 3) = 9 chunks: eight of 3 MiB and a last
            // one of 1 MiB.
            val chunksCount = Math.ceil(fileSize / UploadChunkSize.toDouble()).toInt()

            file.inputStream()
                .buffered()
                .use {
                    for (i in 0 until chunksCount) {
                        // The blocking read runs on the IO dispatcher; buffer is reused for every
                        // chunk.
                        val readAmount = withContext(Dispatchers.IO) { it.read(buffer) }

                        if (readAmount == -1) break

                        // A short read, as on the last chunk, is copied down to readAmount bytes
                        // so stale bytes from the previous chunk are not sent.
                        val truncatedBytes = if (readAmount == buffer.size) buffer else buffer.copyOf(readAmount)
                        val requestBody = truncatedBytes.toRequestBody(mediaTypeBytes)

                        // Every chunk but the last is appended at offset pos; the last one goes to
                        // finish, whose argument also carries the file name and so is escaped.
                        if (i != chunksCount - 1) {
                            DropboxUploadSessionRequest.create(sessionId, pos).asJson
                                .let { dropboxPath ->
                                    api.appendUploadSession(
                                        dropboxPath = dropboxPath,
                                        body = requestBody,
                                        urlPath = "$UPLOAD_URL/files/upload_session/append_v2"
                                    )
                                }
                        } else {
                            dropboxArgument(DropboxUploadSessionRequest.create(sessionId, pos, fileName).asJson)
                                .let { dropboxPath ->
                                    api.finishUploadSession(
                                        dropboxPath = dropboxPath,
                                        body = requestBody,
                                        urlPath = "$UPLOAD_URL/files/upload_session/finish"
                                    )
                                }
                        }

                        // notify
                        pos += readAmount
                        // pos has grown by every byte read, so after the last chunk this reports
                        // fileSize of fileSize.
                        callback.invoke(pos, fileSize)
                    }
                }
        }

        // A failed shared link request is turned into null instead of failing the whole upload.
        return runCatching {
            api.createSharedLink(
                DropboxCreateSharedLinkRequest(fileName)
            ).url
        }.getOrNull()
    }

    /** [tokensDataSource] under the name the sign-out steps read (DropboxTokenClearer). */
    @JvmField val tokensSource: IDropboxTokensDataSource = tokensDataSource

    /** Signs the account out: the stored tokens are cleared and the token that was stored is revoked (DropboxTokenClearer). */
    suspend fun sync() {
        @Suppress("UNCHECKED_CAST")
        kotlinx.coroutines.coroutineScope(DropboxTokenClearer(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Revokes [accessToken] at Dropbox; a failed revoke leaves the account signed out here (as Box's sign-out). */
    suspend fun revokeToken(accessToken: String) {
        // Any failure of the revoke request is swallowed, so the caller continues regardless.
        runCatching { api.revokeToken("$BASE_URL/auth/token/revoke", "Bearer $accessToken") }
    }

    companion object {

        private const val BASE_URL = "https://api.dropboxapi.com/2"
        private const val UPLOAD_URL = "https://content.dropboxapi.com/2"
        /**
         * Because this threshold is above UploadChunkSize, any chunked upload has at least ceil(10
         * / 3) = 4 chunks.
         */
        private const val MinimumChunkSize = 10 * 1024 * 1024 // 10 Mb
        private const val UploadChunkSize = 3 * 1024 * 1024 // 3 MiB
    }
}
