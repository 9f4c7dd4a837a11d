/*
 * Refreshes the Google Photos access token and returns a copy of the request behind the given
 * response carrying the new bearer token, or null when no retry should happen. refresh() holds
 * GooglePhotosAuthenticator.LOG while it reads the stored refresh token, calls the API and saves
 * the result, so concurrent refreshes for this service run one after another. Tokens are cleared
 * only after the lock is released, and only when no access token came back and there was no IO
 * error.
 */
package auth

import com.bumptech.glide.d_2
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

class GooglePhotoTokenRefresher(
    private val holder: GooglePhotosAuthenticator,
    private val response: Response
) : suspend (kotlinx.coroutines.CoroutineScope) -> Request? {
    /** The form GooglePhotosAuthenticator runs blocking (`l3.g1(new GooglePhotoTokenRefresher(this, response, null))`). */
    constructor(
        holder: GooglePhotosAuthenticator,
        response: Response,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(holder, response)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Request? = refresh()

    suspend fun refresh(): Request? {
        // withLock is inline, so the return null inside getOrElse leaves refresh() directly while
        // the mutex is still released on the way out.
        val newAccessToken = GooglePhotosAuthenticator.LOG.withLock {
            // An IO error keeps the stored tokens and yields no retry request; any other thrown
            // exception becomes null and also leads to the tokens being cleared.
            runCatching {
                val refresh = holder.tokensDataSource.getGooglePhotoRefreshToken()

                if (refresh != null) {
                    val response = d_2.g0(
                        holder.api, refresh, holder.remoteConfigDataStore.getValue("google_drive_secret")
                    ).execute()

                    val body = response.body()

                    // The call must report success and also return a non-null body. An error
                    // status or an empty body falls through to null.
                    if (response.isSuccessful && body != null) {
                        if (body.refreshToken == null) {
                            holder.tokensDataSource.setGooglePhotoAccessToken(body.accessToken)
                        } else {
                            holder.tokensDataSource.saveGooglePhotoTokens(
                                body.accessToken, body.refreshToken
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

        if (newAccessToken == null) {
            holder.tokensDataSource.clearGooglePhotoTokens()
            return null
        }

        return response.request.newBuilder()
            .header("Authorization", "Bearer $newAccessToken").build()
    }
}
