/*
 * Answers the app's billing calls from memory in place of Google Play. The sold skus and owned
 * purchase JSON live in the companion, so every instance shares them under the companion's lock.
 * Setup and purchase-flow results are posted to the main looper; the other answers reach their
 * listener before the call returns.
 */
package playstore

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * STAND-IN for the Play store's billing service (the real billing library binds the store's
 * service, which no run here has). It is the BillingClient the app's BillingDataStore talks to:
 * it connects at once, offers each asked sku at no price, and answers UNPAID: a purchase flow
 * ends as cancelled and no purchase is owned. Only a test's own call ([setPaidForTest]) makes
 * the store sell a sku; then the flow returns a purchase, which is owned from then on and can be
 * acknowledged. Nothing in the app calls [setPaidForTest].
 */
class PlayBillingStandIn(private val listener: PurchasesUpdatedListener) : BillingClient() {

    companion object {
        private val paidSkus = HashSet<String>()
        private val owned = LinkedHashMap<String, JSONObject>()

        /** Tests only: the store completes the purchase of [sku] (the buyer paid). */
        @JvmStatic
        fun setPaidForTest(sku: String) = synchronized(this) { paidSkus.add(sku) }

        /** Tests only: the store forgets what tests set and sold. */
        @JvmStatic
        fun resetForTest() = synchronized(this) { paidSkus.clear(); owned.clear() }
    }

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        // isReady is true at once, before setup is reported, unlike the Play Billing Library,
        // which is ready only once its service has connected.
        connected = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun endConnection() {
        connected = false
    }

    /**
     * Every feature is reported supported, whereas the library answers per feature from the
     * installed store.
     */
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.OK)

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map { sku ->
            SkuDetails(JSONObject().put("productId", sku).put("type", params.skuType).put("price", "0")
                .put("price_amount_micros", 0L).put("price_currency_code", "USD").put("title", sku).toString())
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details)
    }

    private fun ownedPurchases(): List<Purchase> = synchronized(PlayBillingStandIn) {
        owned.values.map { Purchase(it.toString(), "") }
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ownedPurchases())

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ownedPurchases())

    /** The store's purchase screen: unpaid it is cancelled; paid (a test's call) the sku is sold. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = (params.zzg().firstOrNull() as? SkuDetails)?.sku ?: return result(BillingResponseCode.DEVELOPER_ERROR)
        val sold = synchronized(PlayBillingStandIn) {
            // On an empty store, the first sale of premium gets the token token-premium-1. Its
            // Purchase carries an empty signature, unlike store purchases, which are signed.
            if (sku in paidSkus) JSONObject().put("productIds", JSONArray().put(sku)).put("purchaseToken", "token-$sku-${owned.size + 1}")
                .put("purchaseState", 1).put("acknowledged", false).put("purchaseTime", System.currentTimeMillis())
                .also { owned[sku] = it } else null
        }
        main.post {
            if (sold == null) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            else listener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(Purchase(sold.toString(), "")))
        }
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(PlayBillingStandIn) { owned.values.firstOrNull { it.optString("purchaseToken") == params.purchaseToken } }
        purchase?.put("acknowledged", true)
        listener.onAcknowledgePurchaseResponse(result(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(PlayBillingStandIn) { owned.values.removeIf { it.optString("purchaseToken") == params.purchaseToken } }
        listener.onConsumeResponse(result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    private val unsupported get() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(unsupported, emptyList())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(unsupported, null)

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(unsupported, null)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unsupported, null)

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unsupported, null)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported)

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(unsupported)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(unsupported, null)
}
