package app.sync

class SyncPurchases(
    private val dataStore: BillingDataStore
) {
    /**
     * Subscriptions are synced first, then products.
     */
    suspend fun sync() {
        dataStore.syncSubscriptions()
        dataStore.syncProducts()
    }

    /** The step as BillingDataStore launches it. */
    suspend operator fun invoke() = sync()
}
