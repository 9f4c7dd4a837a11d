/*
 * Resets billing flow progress by emitting BillingFlowProgress.None to the store's progress stream
 * when invoked.
 */
package app.sync

import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress

class ResetBillingProgressAction(private val billingStore: BillingDataStore) {
    suspend operator fun invoke() {
        billingStore.billingFlowProgressStream.emit(BillingFlowProgress.None)
    }
}
