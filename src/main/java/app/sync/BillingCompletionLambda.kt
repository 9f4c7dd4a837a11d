package app.sync

import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress

/**
 * Called when the billing flow is completed.
 */
suspend fun BillingDataStore.onBillingCompleted() {
    // clear out the pending purchases
    unprocessedPurchases.value = emptyList()

    // Pending purchases are cleared before Completed is emitted, so collectors see an empty list.
    billingFlowProgressMutable.emit(BillingFlowProgress.Completed)
}

/** The step as BillingDataStore launches it on an empty purchase list. */
class BillingCompletionLambda(private val dataStore: BillingDataStore) {
    suspend operator fun invoke() = dataStore.onBillingCompleted()
}
