package app.sync

import app.remote.api.BoxApi

/**
 * TokenRegistrationJob's call (the follow-up BindViewCoroutine that TokenClearLambda launches after clearing the tokens):
 * [token] goes to Box's token revoke with the app's client id and [clientSecret], as BoxFileRepository.clearTokens does.
 */
suspend fun BoxApi.setPushToken(token: String, clientSecret: String) {
    revokeToken("YOUR_BOX_CLIENT_ID", clientSecret, token)
}
