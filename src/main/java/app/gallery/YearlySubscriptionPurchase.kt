/*
 * Yearly counterpart of the monthly purchase: if the has-subscription flag for the SKU is true,
 * stores the waiting template and pending SKU, refreshes, then sends StartValsaraSub.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import kotlinx.coroutines.flow.first

class YearlySubscriptionPurchase(
    private val viewModel: GalleryViewModel,
    private val subscription: ValsaraSubProduct.YearlySubscription,
) {
    suspend operator fun invoke() {
        // The flag is read once; false leaves everything untouched.
        val hasSubscription = viewModel.subscriptionRepo.getHasSubscription(subscription.sku).first()

        if (hasSubscription) {
            viewModel.purchaseTracker.setSelectedValsaraTemplateWaitingForSubPurchase(subscription.valsaRaMetadata)
            viewModel.pendingSubscriptionSku = subscription.sku
            viewModel.refreshSubscriptionState()
            viewModel.sendEvent(StartValsaraSub(subscription))
        }
    }
}
