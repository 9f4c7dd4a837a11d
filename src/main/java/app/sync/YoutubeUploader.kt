package app.sync

import app.transfer.ExportProgressCallback
import app.remote.body.FileRequestBody
import com.pelnodor.luma.data.network.model.google.GoogleTokensResponse
import com.pelnodor.luma.data.network.model.google.GoogleUserInfoResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeCategoryResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeChannelResponse
import google.GoogleDriveApi
import com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeUploadSessionRequest
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.HttpException

import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

class YoutubeUploader(
    val api: GoogleDriveApi,
    @JvmField val tokensDataSource: IYoutubeTokensDataSource
) {

    suspend fun fetchOwnChannel(): List<YoutubeChannelResponse> {
        return api.listChannels(
            "id",
            "true",
            "YOUR_CLIENT_ID.apps.googleusercontent.com"
        ).items
    }

    suspend fun fetchChannelItems(): List<YoutubeCategoryResponse> {
        return api.listItems(
            "snippet",
            Locale.getDefault().country
        ).items
    }

    suspend fun uploadVideo(
        title: String,
        description: String,
        privacy: VideoHostingExportSettings.YoutubeExportSettings.Privacy,
        category: VideoHostingExportSettings.YoutubeExportSettings.Category,
        tagList: List<String>,
        video: File,
        progressCallback: ExportProgressCallback
    ): String? {
        // Read once up front; the session request declares this byte count before any bytes are
        // sent.
        val videoLength = video.length()

        // Opens a resumable upload session; its URL comes back in the "location" header
        val resp = api.startUploadSession(
            videoLength,
            YoutubeUploadSessionRequest(
                YoutubeUploadSessionRequest.Snippet(title, description, tagList, category.id),
                YoutubeUploadSessionRequest.Status(privacy.asString)
            ),
            "resumable",
            "snippet,status,contentDetails"
        )
        // Without a location header there is no session to upload into, so the method returns null
        // rather than throwing.
        val sessionUrl = resp.raw().headers["location"]
        // Captured before the upload so it is still available in the catch block.
        val correlationId = resp.raw().headers["x-goog-correlation-id"]
        if (sessionUrl == null) {
            return null
        }
        try {
            val uploadResponse = api.uploadFile(
                sessionUrl,
                FileRequestBody(
                    video,
                    "video/*".toMediaTypeOrNull(),
                    progressCallback
                )
            )
            // Returns null when the response carries no video id.
            return uploadResponse.id?.let { "https://youtube.com/watch?v=$it" }
        } catch (ex: Throwable) {
            // Only cancellation or HTTP failures with a known correlation id start the background
            // job; every failure is rethrown.
            if ((ex is CancellationException || ex is HttpException) && correlationId != null) {
                // A fresh scope keeps this job running after the calling coroutine has been
                // cancelled.
                CoroutineScope(Dispatchers.Default).launch {
                    PersistTokenJob(this@YoutubeUploader, correlationId).run()
                }
            }
            throw ex
        }
    }

    // The members below stand where the decompiled class lost them (app.media3.YoutubeAccountRepository calls them).

    /** The signed-in Google account's profile. */
    suspend fun fetchUserInfo(): GoogleUserInfoResponse = api.getUserInfo()

    /** Exchanges the sign-in's authorization code for tokens (the same client and redirect as the sign-in page). */
    suspend fun exchangeYoutubeAuthCode(authCode: String, clientSecret: String): GoogleTokensResponse =
        api.exchangeToken(
            authCode,
            "YOUR_GOOGLE_CLIENT_ID",
            clientSecret,
            "com.example.videoeditor:/redirect",
            "authorization_code"
        )

    /** The stored YouTube access token (its frame YoutubeContinuation), as GoogleDriveTokenRepository.loadToken reads Drive's. */
    suspend fun loadToken(): String? = tokensDataSource.getYouTubeAccessToken()

    /** Signs the account out (OpenSourceForPath): the stored tokens are cleared and the one that was stored is revoked (ClearYouTubeTokensCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearYouTubeTokens() {
        kotlinx.coroutines.coroutineScope(ClearYouTubeTokensCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
