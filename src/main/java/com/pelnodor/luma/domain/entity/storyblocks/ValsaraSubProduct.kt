package com.pelnodor.luma.domain.entity.storyblocks

/**
 * The stock library's subscription products (BillingDataStore's skus, ValsaraSubscriptionsLoader's
 * offers, the purchase steps' types). The store's product ids and prices are not in the code: the
 * ids here are placeholders and the price is 0 (billing stays unpaid).
 */
sealed class ValsaraSubProduct(val sku: String, val priceAmountMicros: Long) {
    /** The stock template the purchase was started for; no caller names one, so none. */
    val valsaRaMetadata: Any? get() = null

    data object MonthlySubscription : ValsaraSubProduct("valsara_sub_monthly", 0L)

    data object YearlySubscription : ValsaraSubProduct("valsara_sub_yearly", 0L)
}
