package app.sync

class AcknowledgePurchase(
    private val dataStore: GoogleDriveTokenRepository,
    private val purchaseToken: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ClearGoogleDriveTokensCoroutine launches (`new AcknowledgePurchase(repository, token, null)`). */
    constructor(
        dataStore: GoogleDriveTokenRepository,
        purchaseToken: String,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(dataStore, purchaseToken)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = acknowledge()

    /**
     * Revokes the signed-out account's access token at Google.
     */
    suspend fun acknowledge() {
        dataStore.api.save(purchaseToken)
    }
}
