package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * VimeoTokenLambda's background step on sign-out: the old access token is revoked at Vimeo
 * (DELETE /tokens with the token as bearer authorization).
 */
class BearerTokenRefresh(
    private val repository: TokenRepository,
    private val accessToken: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.api.deleteTokens("Bearer $accessToken")
    }
}
