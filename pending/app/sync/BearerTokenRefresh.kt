package app.sync

/**
 * Sends the token with a "Bearer " prefix to the token-deletion call.
 */
suspend fun refreshBearerToken(tokenRepository: TokenRepository, token: String) {
    tokenRepository.getVimeoApi().deleteTokens("Bearer $token")
}
