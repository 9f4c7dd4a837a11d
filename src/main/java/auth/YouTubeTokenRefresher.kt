package auth

import com.bumptech.glide.d_2
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

class YouTubeTokenRefresher(
    private val holder: YoutubeAuthenticator,
    private val response: Response
) : suspend (kotlinx.coroutines.CoroutineScope) -> Request? {
    /** The form YoutubeAuthenticator runs blocking (`l3.g1(new YouTubeTokenRefresher(this, response, null))`). */
    constructor(
        holder: YoutubeAuthenticator,
        response: Response,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(holder, response)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Request? = refresh()

    suspend fun refresh(): Request? {
        // Refreshes happen one at a time under the lock, so parallel failures cannot overlap their
        // refresh calls.
        val newAccessToken = YoutubeAuthenticator.LOG.withLock {
            // An IO error keeps the stored tokens and yields no retry request; any other thrown
            // error is turned into null and treated like a failed refresh.
            runCatching {
                val refresh = holder.tokensDataSource.getYouTubeRefreshToken()

                if (refresh != null) {
                    val response = d_2.g0(
                        holder.api, refresh, holder.remoteConfigDataStore.getValue("google_drive_secret")
                    ).execute()

                    val body = response.body()

                    if (response.isSuccessful && body != null) {
                        // When the reply omits a refresh token, the existing stored one stays in
                        // use alongside the new access token.
                        if (body.refreshToken == null) {
                            holder.tokensDataSource.setYouTubeAccessToken(body.accessToken)
                        } else {
                            holder.tokensDataSource.saveYoutubeTokens(
                                body.accessToken,
                                body.refreshToken
                            )
                        }

                        return@runCatching body.accessToken
                    }
                }

                return@runCatching null
            }.getOrElse { error ->
                if (error is java.io.IOException) return null
                null
            }
        }

        // On any other failure the stored tokens are cleared and null is returned, not a request.
        if (newAccessToken == null) {
            holder.tokensDataSource.clearYouTubeTokens()
            return null
        }

        // A copy of the original request, with its bearer header replaced.
        return response.request.newBuilder()
            .header("Authorization", "Bearer $newAccessToken").build()
    }
}
