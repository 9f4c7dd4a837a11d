/*
 * Emits a purchase's product ids to the billing store's purchasedProductIds flow only when the
 * purchase state is PURCHASED, so pending purchases emit nothing.
 */
package app.sync

import com.android.billingclient.api.Purchase

public class PurchaseSaver(
    private val billingRepository: BillingDataStore,
    private val purchase: Purchase
) {
    public suspend fun save() {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            billingRepository.purchasedProductIds.emit(purchase.products)
        }
    }

    /** The step as BillingDataStore launches it. */
    suspend operator fun invoke() = save()
}
