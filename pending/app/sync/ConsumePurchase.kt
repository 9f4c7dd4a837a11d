package app.sync

class ConsumePurchase(
    private val dataStore: YoutubeUploader,
    private val purchaseToken: String
) {
    /**
     * Passes the purchase token to api.save and does nothing else.
     */
    suspend fun consume() {
        dataStore.api.save(purchaseToken)
    }
}
