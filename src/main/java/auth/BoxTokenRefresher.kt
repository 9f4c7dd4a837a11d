package auth

import java.io.IOException
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

class BoxTokenRefresher(
    private val holder: BoxAuthenticator,
    private val response: Response
) : suspend (kotlinx.coroutines.CoroutineScope) -> Request? {
    /** The form BoxAuthenticator runs blocking (`l3.g1(new BoxTokenRefresher(this, response, null))`). */
    constructor(
        holder: BoxAuthenticator,
        response: Response,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(holder, response)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Request? = refresh()

    suspend fun refresh(): Request? {
        // Refreshes run one at a time under the shared lock, so concurrent failures do not each
        // spend the same refresh token.
        val refreshResult = BoxAuthenticator.LOG.withLock {
            // Any exception from storage or the network is kept in the result here; an IO error
            // keeps the stored tokens, and any other is handled the same as a rejected refresh.
            runCatching {
                val refresh = holder.tokensDataSource.getBoxRefreshToken()

                if (refresh != null) {
                    val response = holder.api.refreshAccessToken(
                        refresh,
                        holder.remoteConfigDataStore.getValue("box_secret"),
                        "YOUR_BOX_CLIENT_ID",
                        "refresh_token"
                    ).execute()

                    val body = response.body()

                    if (response.isSuccessful && body != null) {
                        // A reply without a new refresh token keeps the stored one; only the
                        // access token is replaced.
                        if (body.refreshToken == null) {
                            holder.tokensDataSource.setBoxAccessToken(body.accessToken)
                        } else {
                            holder.tokensDataSource.saveBoxTokens(
                                body.accessToken,
                                body.refreshToken
                            )
                        }

                        return@runCatching body.accessToken
                    }
                }

                return@runCatching null
            }
        }
        val newAccessToken = refreshResult.getOrElse { error ->
            // An IO error leaves the stored tokens in place and produces no retry request.
            if (error is IOException) return null
            null
        }

        // A missing refresh token, a failed call or any other thrown error clear the stored tokens
        // and produce no retry request.
        if (newAccessToken == null) {
            holder.tokensDataSource.clearBoxTokens()
            return null
        }

        // Retries the original request unchanged apart from the Authorization header, which
        // replaces any earlier value.
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${newAccessToken}")
            .build()
    }
}
