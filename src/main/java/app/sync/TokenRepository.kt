/*
 * Signs a Vimeo account in and uploads videos to it through VimeoApi, keeping the access token in
 * IVimeoTokensDataSource, which the token methods read and write. uploadVideo first creates the
 * video entry, then streams the file in 1 MiB chunks to the returned upload link, reporting
 * progress after each chunk. If the video was created but the upload is then cancelled or fails
 * with an HTTP error, a MediaAssetUriLookup is started for its URI before the error is rethrown.
 */
package app.sync

import android.util.Base64
import app.remote.api.VimeoApi
import app.transfer.ExportProgressCallback
import com.pelnodor.luma.data.cache.datasource.IVimeoTokensDataSource
import com.pelnodor.luma.data.network.model.vimeo.VimeoCreateVideoRequest
import com.pelnodor.luma.data.network.model.vimeo.VimeoCreateVideoResponse
import com.pelnodor.luma.data.network.model.vimeo.VimeoTokensRequest
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.ceil

class TokenRepository(
    private val tokensDataSource: IVimeoTokensDataSource,
    val api: VimeoApi
) {
    suspend fun requestAccessToken(code: String, redirectUrl: String) {
        val body = VimeoTokensRequest(code = code)

        // The fixed prefix and redirectUrl, joined by a colon and Base64 encoded on one line
        // (NO_WRAP), form an HTTP Basic Authorization value.
        val basicAuthKey = ("VIMEO_CLIENT_ID_PLACEHOLDER:" + redirectUrl)
            .toByteArray().let {
                Base64.encodeToString(it, Base64.NO_WRAP)
            }

        val basicAuthValue = "Basic $basicAuthKey"

        val response = api.requestAccessToken(body, basicAuthValue)
        tokensDataSource.setVimeoAccessToken(response.accessToken)
    }

    suspend fun uploadVideo(
        name: String,
        description: String,
        privacy: VideoHostingExportSettings.VimeoExportSetting.Privacy,
        fileToUpload: File,
        progressCallback: ExportProgressCallback,
    ): VimeoCreateVideoResponse {
        // Set as soon as the video is created, so the catch block can tell whether there is a
        // remote video to look up; it stays null if createVideo throws.
        var videoUri: String? = null
        try {
            val videoSize = fileToUpload.length()
            val requestBody = VimeoCreateVideoRequest.create(
                name,
                description,
                videoSize,
                privacy
            )

            val createdVideo = api.createVideo(requestBody).also { response ->
                videoUri = response.uri
            }
            // With no upload link, the created video is returned without sending any bytes.
            val uploadLink = createdVideo.upload?.uploadLink ?: return createdVideo

            var uploaded = 0L
            progressCallback(uploaded, videoSize)

            fileToUpload
                .inputStream()
                .buffered()
                .use { reader ->
                    val buffer = ByteArray(1024 * 1024)
                    // For example, 2.5 MiB gives ceil(2.5) = 3 chunks: two full 1 MiB reads and
                    // one of 0.5 MiB.
                    val chunksCount = ceil(videoSize / buffer.size.toDouble()).toInt()
                    repeat(chunksCount) { _ ->
                        val bytesRead =
                            withContext(Dispatchers.IO) { reader.read(buffer) }
                        if (bytesRead == -1) return createdVideo

                        // A full read sends the shared buffer as is; a short read is copied to its
                        // exact length so no stale bytes from an earlier chunk are sent.
                        val data = if (buffer.size == bytesRead) {
                            buffer
                        } else {
                            buffer.copyOf(bytesRead)
                        }

                        val chunk = RequestBody.create(null, data)
                        // uploadOffset is the count of bytes already accepted, so each chunk
                        // continues where the last one ended.
                        api.uploadChunk(
                            body = chunk,
                            uploadOffset = uploaded,
                            url = uploadLink
                        ).let { response ->
                            if (!response.isSuccessful) {
                                throw HttpException(response)
                            }

                            uploaded += bytesRead
                            progressCallback(uploaded, videoSize)
                        }
                    }

                    return createdVideo
                }
        } catch (e: Throwable) {
            when {
                // Kotlin's coroutine CancellationException is this same Java class, so a cancelled
                // upload matches here; any other error is rethrown with no lookup.
                e is CancellationException
                        || e is HttpException -> {
                    videoUri?.let { uri ->
                        CoroutineScope(Dispatchers.Default).launch {
                            MediaAssetUriLookup(this@TokenRepository, uri).lookUp()
                        }
                    }
                }
            }
            throw e
        }
    }

    /** Whether a Vimeo access token is stored (the account is signed in). */
    /**
     * Keeps the access token of a finished sign-in (VimeoRepository.storeAccessToken). The client
     * secret read from the remote config plays no part in storing it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveAccessToken(token: String, secret: Any?) {
        tokensDataSource.setVimeoAccessToken(token)
    }

    fun hasAccessToken(): Boolean = tokensDataSource.getVimeoAccessToken() != null

    /** Signs the account out here (OpenSourceForPath). */
    fun clearVimeoTokens() = tokensDataSource.clearVimeoTokens()

    /** The stored Vimeo tokens (VimeoTokenLambda clears them on sign-out). */
    @JvmField val tokenStore: IVimeoTokensDataSource = tokensDataSource
}
