package app.gallery

/**
 * The stock template a subscription purchase was started for (Monthly/YearlySubscriptionPurchase
 * record it before the store's flow starts); nothing reads it back yet.
 */
class ValsaraPurchaseTracker {
    @Volatile
    var selectedValsaraTemplateWaitingForSubPurchase: Any? = null
        private set

    fun setSelectedValsaraTemplateWaitingForSubPurchase(metadata: Any?) {
        selectedValsaraTemplateWaitingForSubPurchase = metadata
    }
}
