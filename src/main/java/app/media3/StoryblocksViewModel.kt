package app.media3

import app.repository.ResourceRepository
import app.di2.billingDataStoreProvider
import app.sync.BillingDataStore
import app.sync.SkuState
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The Storyblocks (Valsara) subscription as the editor and the gallery ask it (DependencyFactory
 * case 25 builds it; ValsaraSubscriptionsLoader reads the strings through [resourceRepo]). What is
 * paid comes from the billing store ([billing]), whose store stand-in answers unpaid.
 */
class StoryblocksViewModel(val resourceRepo: ResourceRepository, val billing: BillingDataStore) : repo.SubscriptionRepo {

    /** The form DependencyFactory case 25 builds: the billing store is the app component's one. */
    constructor(resourceRepo: ResourceRepository) :
        this(resourceRepo, app.di2.ServiceHolder.sharedInstance.billingDataStoreProvider.get() as BillingDataStore)

    /** Whether the store offers the subscription [sku] (its details are known): it can be bought. */
    fun getHasSubscription(sku: String): Flow<Boolean> = billing.skuDetails(sku).map { it != null }

    /** Whether a stock subscription is held (bought, or pending acknowledgement). */
    val billingFlow: Flow<Boolean> = combine(
        billing.skuState(ValsaraSubProduct.MonthlySubscription.sku),
        billing.skuState(ValsaraSubProduct.YearlySubscription.sku),
    ) { monthly, yearly -> listOf(monthly, yearly).any { it == SkuState.SKU_STATE_PURCHASED || it == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED } }

    /** Whether unpaid Storyblocks content may go into the project: only with a subscription held (GalleryModelUpdater). */
    suspend fun checkPreconditions(): Boolean = billingFlow.first()

    /** Whether only free stock items may be used: no stock subscription is held. */
    suspend fun isOnlyFreeValsaRa(): Boolean = !billingFlow.first()
}
