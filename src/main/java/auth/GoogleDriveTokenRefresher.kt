/*
 * Refreshes the Google Drive access token and builds a retry of the request behind the given
 * response that carries the new token. The holder supplies the token store, the API and the remote
 * secret. refresh() runs under GoogleDriveAuthenticator.LOG, so concurrent refreshes for this
 * service happen one at a time. invoke lets the object run as a coroutine block. The result is
 * either the original request with its Authorization header replaced, or null, meaning no retry.
 */
package auth

import com.bumptech.glide.d_2
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

class GoogleDriveTokenRefresher(
    private val holder: GoogleDriveAuthenticator,
    private val response: Response
) : suspend (kotlinx.coroutines.CoroutineScope) -> Request? {
    /** The form GoogleDriveAuthenticator runs blocking (`l3.g1(new GoogleDriveTokenRefresher(this, response, null))`). */
    constructor(
        holder: GoogleDriveAuthenticator,
        response: Response,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(holder, response)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Request? = refresh()

    suspend fun refresh(): Request? {
        val newAccessToken = GoogleDriveAuthenticator.LOG.withLock {
            // An IO error keeps the stored tokens and yields no retry request; any other thrown
            // error yields null.
            runCatching {
                val refresh = holder.tokensDataSource.getGoogleDriveRefreshToken()

                if (refresh != null) {
                    val response = d_2.g0(
                        holder.api, refresh, holder.remoteConfigDataStore.getValue("google_drive_secret")
                    ).execute()

                    val body = response.body()

                    if (response.isSuccessful && body != null) {
                        // A response without a new refresh token only replaces the access token,
                        // so the stored refresh token stays usable for later refreshes.
                        if (body.refreshToken == null) {
                            holder.tokensDataSource.setGoogleDriveAccessToken(body.accessToken)
                        } else {
                            holder.tokensDataSource.saveGoogleDriveTokens(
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

        // Every other failure path clears both stored tokens, so the user has to sign in again.
        if (newAccessToken == null) {
            holder.tokensDataSource.clearGoogleDriveTokens()
            return null
        }

        // header() replaces any existing Authorization value instead of adding a second one, so
        // the retry carries only the new bearer token.
        return response.request.newBuilder()
            .header("Authorization", "Bearer $newAccessToken").build()
    }
}
