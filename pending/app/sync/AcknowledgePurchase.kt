package app.sync

class AcknowledgePurchase(
    private val dataStore: GoogleDriveTokenRepository,
    private val purchaseToken: String
) {
    /**
     * Saves the purchase token to the token store and does nothing else.
     */
    suspend fun acknowledge() {
        dataStore.tokenStore.save(purchaseToken)
    }
}
