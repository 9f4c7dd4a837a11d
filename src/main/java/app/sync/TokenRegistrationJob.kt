/*
 * Passes the push token and a fixed key to the repository api's setPushToken.
 */
package app.sync

class TokenRegistrationJob(
    private val repository: BoxFileRepository,
    private val token: String,
) {
    
    suspend fun invoke() {
        repository.api.setPushToken(token, "<PUSH_APP_KEY>")
    }
    
}
