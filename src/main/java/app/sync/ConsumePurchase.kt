/*
 * Wraps one step as a suspend function of CoroutineScope: invoking it, built through either
 * constructor, calls consume, which passes the stored purchaseToken to dataStore.api.save; the
 * continuation argument is ignored.
 */
package app.sync

class ConsumePurchase(
    private val dataStore: YoutubeUploader,
    private val purchaseToken: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ClearYouTubeTokensCoroutine launches (`new ConsumePurchase(uploader, token, null)`). */
    constructor(
        dataStore: YoutubeUploader,
        purchaseToken: String,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(dataStore, purchaseToken)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = consume()

    suspend fun consume() {
        dataStore.api.save(purchaseToken)
    }
}
