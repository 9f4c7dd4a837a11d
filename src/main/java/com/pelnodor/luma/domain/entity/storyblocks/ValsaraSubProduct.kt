package com.pelnodor.luma.domain.entity.storyblocks

/**
 * The stock library's subscription products (BillingDataStore's skus, ValsaraSubscriptionsLoader's
 * offers). The store's product ids and prices are not in the code: the ids here are placeholders
 * and the price is 0 (billing stays unpaid).
 */
enum class ValsaraSubProduct(val sku: String, val priceAmountMicros: Long) {
    MonthlySubscription("valsara_sub_monthly", 0L),
    YearlySubscription("valsara_sub_yearly", 0L);

    companion object {
        /** The names GalleryFragmentAction's buy buttons use. */
        @JvmField val Monthly = MonthlySubscription
        @JvmField val Yearly = YearlySubscription
    }
}
