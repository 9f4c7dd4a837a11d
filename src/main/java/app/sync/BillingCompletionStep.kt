package app.sync

import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress

/**
 * The billing flow's end as BillingDataStore launches it on an empty purchase list: progress
 * observers are told it has completed (as onBillingCompleted in BillingCompletionLambda.kt; this
 * store keeps no list of pending purchases to clear).
 */
class BillingCompletionLambda(
    private val dataStore: BillingDataStore
) {
    suspend operator fun invoke() {
        dataStore.progress.emit(BillingFlowProgress.Completed)
    }
}
