/*
 * Emits BillingFlowProgress.Completed on the store's progress flow, whether called as
 * notifyCompleted or through invoke.
 */
package app.sync

import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress

class NotifyBillingCompleted(
    private val dataStore: BillingDataStore
) {
    suspend fun notifyCompleted() {
        dataStore.progress.emit(BillingFlowProgress.Completed)
    }

    /** The step as BillingDataStore launches it. */
    suspend operator fun invoke() = notifyCompleted()
}
