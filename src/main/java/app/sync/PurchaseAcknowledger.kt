/*
 * Settles one Play Billing purchase by checking whether its SKUs are consumable. Consumables go to
 * the cache, and other purchases are acknowledged if they are not already. The SKU store is then
 * refreshed and a subscription is signalled. PurchaseAcknowledger binds the inputs so that this
 * step can be launched as a call.
 */
package app.sync

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress

private suspend fun acknowledgePurchase(purchase: Purchase, cache: CacheManager, hasConsumables: BooleanHolder) {
    // A purchase must be either all consumable or all non-consumable
    for (sku in purchase.skus) {
        val isConsumable = cache.consumableSkus.contains(sku)
        if (isConsumable) {
            hasConsumables.value = true
        } else if (hasConsumables.value) {
            Log.e("Luma:BillingDataStore", "Purchase cannot contain a mixture of consumable" + "and non-consumable items: ${purchase.skus}")
            hasConsumables.value = false
            break
        }
    }

    if (hasConsumables.value) {
        cache.handleConsumables(purchase)
        cache.skuStore.update(purchase.skus)
    } else if (!purchase.isAcknowledged) {
        val ackPurchase = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val billingResult = cache.billingClient.acknowledgePurchase(ackPurchase)
        // Response code 0 is the billing library's OK, and only then are the SKUs marked as
        // acknowledged; the store is refreshed either way.
        if (billingResult.responseCode != 0) {
            Log.e("Luma:BillingDataStore", "Error acknowledging purchase: ${purchase.skus}")
        } else {
            purchase.skus.forEach { sku ->
                cache.setSkuState(sku, ExportSkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            }
        }
        cache.skuStore.update(purchase.skus)
    }
    Log.d("Luma:BillingDataStore", "Has ${purchase.skus.size} active subscriptions.")
    // This is emitted on every path, including a failed or skipped acknowledgement.
    cache.subscriptionFlow.emit(BillingFlowProgress.Subscribed)
}

/** The step as BillingDataStore launches it for a purchased item, with its own fresh flag. */
class PurchaseAcknowledger(
    private val purchase: Purchase,
    private val dataStore: BillingDataStore,
    private val hasConsumables: BooleanHolder,
) {
    suspend operator fun invoke() = acknowledgePurchase(purchase, dataStore, hasConsumables)
}
