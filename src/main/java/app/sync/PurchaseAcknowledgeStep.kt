package app.sync

import com.android.billingclient.api.Purchase
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress
import kotlin.jvm.internal.Ref

/**
 * A purchased item as BillingDataStore launches it (acknowledgePurchase in PurchaseAcknowledger.kt
 * does the same over its cache): an unacknowledged purchase is acknowledged, [isCompleted] is set
 * once the store accepted it, and Subscribed is emitted for every purchase that gets here. This
 * store has no consumable skus.
 */
class PurchaseAcknowledger(
    private val purchase: Purchase,
    private val dataStore: BillingDataStore,
    private val isCompleted: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        if (!purchase.isAcknowledged) {
            isCompleted.element = dataStore.acknowledge(purchase)
        }
        dataStore.progress.emit(BillingFlowProgress.Subscribed)
    }
}
