/*
 * When the repo's has-subscription flag for this SKU is true, records the template awaiting
 * purchase and the pending SKU, refreshes subscription state, then emits StartValsaraSub.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import kotlinx.coroutines.flow.first

class MonthlySubscriptionPurchase(
    private val viewModel: GalleryViewModel,
    private val subscription: ValsaraSubProduct.MonthlySubscription,
) {
    suspend operator fun invoke() {
        // first() reads the flag once; a false value does nothing.
        val hasSubscription = viewModel.subscriptionRepo.getHasSubscription(subscription.sku).first()

        if (hasSubscription) {
            viewModel.purchaseTracker.setSelectedValsaraTemplateWaitingForSubPurchase(
                subscription.valsaRaMetadata
            )
            viewModel.pendingSubscriptionSku = subscription.sku
            viewModel.refreshSubscriptionState()

            viewModel.sendEvent(StartValsaraSub(subscription))
        }
    }
}
