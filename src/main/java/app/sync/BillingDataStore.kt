package app.sync

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.async.ContextScope
import app.sync.SkuState.SKU_STATE_PENDING
import app.sync.SkuState.SKU_STATE_PURCHASED
import app.sync.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
import app.sync.SkuState.SKU_STATE_UNPURCHASED
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * Keeps the purchase state of the configured subscription skus, one state flow and one details
 * flow per sku, and reconnects to the billing client with backoff.
 */
class BillingDataStore(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    private val billingFlowProgress = MutableStateFlow<BillingFlowProgress>(BillingFlowProgress.None)

    /**
     * Coroutines launched here run on the main thread, and start immediately when they are
     * launched from it.
     */
    private val cacheScope = ContextScope(Job() + Dispatchers.Main.immediate)
    private val skus: List<String> = arrayListOf<String>().apply {
        add(ValsaraSubProduct.MonthlySubscription.sku)
        add(ValsaraSubProduct.YearlySubscription.sku)
    }
    private val purchaseTokens = hashSetOf<String>()

    companion object {

        /**
         * The purchases query as its resume frame (QueryPurchasesContinuation) calls it: static, the
         * store first. Behaviour not shown by any caller: a frame resumed without its ids or type
         * asks for no ids of the subscriptions.
         */
        @JvmStatic
        suspend fun queryPurchases(store: BillingDataStore, productIds: Array<out String>?, skuType: String?): List<Purchase> =
            store.queryPurchases(productIds ?: emptyArray(), skuType ?: BillingClient.SkuType.SUBS)

        /**
         * The consume of a purchase as its resume frame (PurchaseContinuation, which keeps the purchase) calls it:
         * static, the store first. Behaviour not shown by any caller: a frame resumed without its purchase consumes nothing.
         */
        @JvmStatic
        suspend fun processPurchase(store: BillingDataStore, purchase: Purchase?) {
            if (purchase != null) store.consumePurchase(purchase)
        }

        /** The sku details query as its resume frame (TokenRefreshContinuation) calls it: static, the store first. */
        @JvmStatic
        suspend fun refreshTokens(store: BillingDataStore) = store.querySkuDetails()

        /** The subscriptions query as its resume frame (TokenRetryContinuation) calls it: static, the store first. */
        @JvmStatic
        suspend fun retryTokens(store: BillingDataStore) = store.querySubscriptions()

        private const val TAG = "Luma:BillingDataStore"

        // 1000 * 60 * 60 * 4 = 14,400,000 ms, which is four hours.
        private const val SKU_DETAILS_REQUERY_TIME: Long = 1000L * 60 * 60 * 4

        private val mainHandler = Handler(Looper.getMainLooper())
    }

    internal val billingClient: BillingClient
    private var retryDelayMs: Long = 1000
    private val skuStates: HashMap<String, MutableStateFlow<SkuState>> = hashMapOf()
    private val skuStateFlows: HashMap<String, MutableStateFlow<SkuDetails?>> = hashMapOf()
    /**
     * Starting one full period in the past makes the first subscriber trigger a query:
     * elapsedRealtime() - (-14,400,000) is above 14,400,000 for any positive uptime.
     */
    private var lastSkuDetailsTime: Long = -SKU_DETAILS_REQUERY_TIME
    private val consumingTokens = hashSetOf<Purchase>()
    /**
     * One buffered slot lets a single emit return without waiting for a slow collector.
     */
    private val purchaseEvents = MutableSharedFlow<Purchase>(extraBufferCapacity = 1)
    /**
     * With no buffer, emit suspends until every subscriber has taken the value.
     */
    private val errorEvents = MutableSharedFlow<Any?>()

    /** The billing flow's progress (NotifyBillingCompleted, BillingCompletionLambda). */
    val progress: MutableStateFlow<BillingFlowProgress> get() = billingFlowProgress

    /** The same progress under the name ResetBillingProgressAction emits None to. */
    val billingFlowProgressStream: MutableStateFlow<BillingFlowProgress> get() = billingFlowProgress

    /** The time of the last sku details query, under the name triggerPeriodicSync (PeriodicSyncTrigger.kt) uses. */
    var lastSyncTime: Long
        get() = lastSkuDetailsTime
        set(value) { lastSkuDetailsTime = value }

    /** The sku details query, as triggerPeriodicSync calls it once four hours have passed. */
    suspend fun sync() = querySkuDetails()

    /** Product ids of the purchases saved after a consume (PurchaseSaver). */
    val purchasedProductIds = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)

    /** SyncPurchases' steps: the subscriptions' purchases, then the products' details. */
    suspend fun syncSubscriptions() = querySubscriptions()

    suspend fun syncProducts() = querySkuDetails()

    /** Purchases not yet handled; a completed billing flow clears them (onBillingCompleted). */
    val unprocessedPurchases = MutableStateFlow<List<Purchase>>(emptyList())

    /** The progress under the names onBillingCompleted and acknowledgePurchase emit to. */
    val billingFlowProgressMutable: MutableStateFlow<BillingFlowProgress> get() = billingFlowProgress
    val subscriptionFlow: MutableStateFlow<BillingFlowProgress> get() = billingFlowProgress

    /** The skus bought to be consumed: the store sells only the two subscriptions, so none. */
    val consumableSkus: List<String> = emptyList()

    /** A purchase of consumable skus is consumed (acknowledgePurchase). */
    suspend fun handleConsumables(purchase: Purchase) = consumePurchase(purchase)

    /** Where acknowledgePurchase hands the handled purchase's skus: the purchased product ids. */
    val skuStore = SkuStore()

    inner class SkuStore {
        suspend fun update(skus: List<String>) = purchasedProductIds.emit(skus)
    }

    /** The state of [sku]'s purchase (unknown skus: unpurchased). */
    fun skuState(sku: String): kotlinx.coroutines.flow.StateFlow<SkuState> = skuStates[sku] ?: MutableStateFlow(SKU_STATE_UNPURCHASED)

    /** The store's details of [sku] (null until the store offered it). */
    fun skuDetails(sku: String): kotlinx.coroutines.flow.StateFlow<SkuDetails?> = skuStateFlows[sku] ?: MutableStateFlow(null)

    init {
        for (skuProductId in skus) {
            val skuState = MutableStateFlow(SKU_STATE_UNPURCHASED)
            skuStates[skuProductId] = skuState

            val skuDetailsFlow = MutableStateFlow<SkuDetails?>(null)
            skuStateFlows[skuProductId] = skuDetailsFlow

            // Refresh the sku details once the flow gets subscribers and the cached ones are stale.
            skuDetailsFlow.subscriptionCount
                .map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { isActive ->
                    if (isActive && SystemClock.elapsedRealtime() - lastSkuDetailsTime > SKU_DETAILS_REQUERY_TIME) {
                        // Stamping the time before the query suspends stops the other sku's flow
                        // from starting a second query in the same window.
                        lastSkuDetailsTime = SystemClock.elapsedRealtime()
                        querySkuDetails()
                    }
                }
                .launchIn(cacheScope)
        }

        // The Play store's billing service is not here: its stand-in (stubs/playstore) answers unpaid.
        billingClient = playstore.PlayBillingStandIn(this)

        // The result arrives in onBillingSetupFinished, which retries on failure.
        billingClient.startConnection(this)
    }

    /**
     * Skips a purchase whose consume is already running. The entry is removed once the call
     * returns, whatever its result.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        // A consume of this purchase is already in progress.
        if (consumingTokens.contains(purchase)) {
            return
        }

        consumingTokens.add(purchase)
        val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()

        val consumeResponse = billingClient.consumePurchase(consumeParams)
        val billingResult = consumeResponse.billingResult
        consumingTokens.remove(purchase)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Consumption successful. Emitting sku.")
            // After a successful consume the purchase is saved and its skus drop back to
            // unpurchased.
            cacheScope.launch { PurchaseSaver(this@BillingDataStore, purchase).invoke() }
            purchase.skus.forEach {
                setSkuState(it, SKU_STATE_UNPURCHASED)
            }
        } else {
            Log.e(TAG, "Error while consuming: ${billingResult.debugMessage}")
        }
    }

    /**
     * Returns the purchases of [skuType] that contain any of the given product ids.
     */
    private suspend fun queryPurchases(productId: Array<out String>, @BillingClient.SkuType skuType: String): List<Purchase> {
        val purchasesResult = billingClient.queryPurchasesAsync(skuType)
        val billingResult = purchasesResult.billingResult
        val result = purchasesResult.purchasesList

        val activePurchases = LinkedList<Purchase>()

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in result) {
                for (productIdInDeveloperConsole in productId) {
                    for (productIdInOpenPurchase in purchase.skus) {
                        if (productIdInOpenPurchase == productIdInDeveloperConsole) {
                            activePurchases.add(purchase)
                        }
                    }
                }
            }

        } else {
            Log.e(TAG, "Problem getting purchases: ${billingResult.debugMessage}")
        }
        return activePurchases
    }

    private suspend fun querySkuDetails() {
        val skuList = ArrayList(skus)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        val skuDetailsResult = billingClient.querySkuDetails(params)

        val billingResult = skuDetailsResult.billingResult
        val skuDetailsList = skuDetailsResult.skuDetailsList

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.i(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
                // An empty or null result leaves every details flow at its last value, which is
                // null until a query succeeds.
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(TAG,
                        "onSkuDetailsResponse: " +
                                "Found null or empty SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published " +
                                "in the Google Play Console.")
                } else {
                    skuDetailsList.forEach {
                        val sku = it.sku
                        val flow = skuStateFlows[sku]
                        if (flow != null) {
                            flow.value = it
                        } else {
                            Log.e(TAG, "Unknown sku: $sku")
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                Log.e(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Log.wtf(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
            }
            else -> {
                Log.wtf(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
            }
        }

        // Only a successful query holds off requeries. Any failure rewinds the stamp, so the next
        // subscriber queries again.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            lastSkuDetailsTime = SystemClock.elapsedRealtime()
        } else {
            lastSkuDetailsTime = -SKU_DETAILS_REQUERY_TIME
        }
    }

    private suspend fun querySubscriptions() {
        val purchasesResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        val billingResult = purchasesResult.billingResult
        val result = purchasesResult.purchasesList
        val skuList = skus

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Passing the configured skus resets any of them missing from the result to
            // unpurchased.
            handlePurchases(result, skuList)
        } else {
            Log.e(TAG, "Problem getting subscriptions: ${billingResult.debugMessage}")
        }
    }

    /** The billing flow progress (GalleryFragment reads it before restarting the cache). */
    val state: kotlinx.coroutines.flow.StateFlow<BillingFlowProgress> get() = billingFlowProgress

    /** The billing client is connected. */
    fun isReady(): Boolean = billingClient.isReady

    /** Syncs purchases and sku details again, as a successful setup does. */
    fun startCache() {
        cacheScope.launch { SyncPurchases(this@BillingDataStore).invoke() }
    }

    /**
     * Opens Google Play's purchase screen for [sku] from [activity]; nothing happens while the sku's
     * details have not been read. The flow's progress is InProgress until onPurchasesUpdated reports.
     */
    fun launchBillingFlow(activity: android.app.Activity, sku: String) {
        val details = skuStateFlows[sku]?.value ?: return
        val params = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(details).build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            billingFlowProgress.value = BillingFlowProgress.InProgress
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        // The backoff is reset to 1 s only by a successful setup, and the sync starts only then.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready.
            retryDelayMs = 1000

            cacheScope.launch { SyncPurchases(this@BillingDataStore).invoke() }

        } else {
            scheduleReconnect()
        }
    }

    /** A lost connection is retried with the same backoff as a failed setup. */
    override fun onBillingServiceDisconnected() = scheduleReconnect()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    // Passing null skips the reset, so skus absent from this update keep their
                    // current state.
                    handlePurchases(purchases, null)
                    return
                }

                Log.d(TAG, "Null Purchase List Returned from OK response!")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> Log.e(TAG,
                "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
            )
            else -> {
                Log.d(TAG, "BillingResult [$responseCode]: ${billingResult.debugMessage}")
            }
        }

        // Reached on every non-OK code and on an OK code with a null list. An OK code with a list
        // returns early.
        cacheScope.launch { NotifyBillingCompleted(this@BillingDataStore).invoke() }
    }

    /**
     * Updates the sku states from [purchases]. Skus of [productionProductIds] that were not
     * purchased are set to unpurchased.
     */
    private fun handlePurchases(purchases: List<Purchase>?, productionProductIds: List<String>?) {
        val purchasedProductIds = hashSetOf<String>()

        if (purchases.isNullOrEmpty()) {
            Log.d(TAG, "Empty purchase list.")
            // Empty input still falls through to the reset below when production ids are given.
            cacheScope.launch { BillingCompletionLambda(this@BillingDataStore).invoke() }

        } else {
            for (purchase in purchases) {
                for (productId in purchase.skus) {
                    if (skuStates[productId] == null) {
                        Log.e(TAG, "Unknown SKU $productId. Check to make sure " +
                                "SKU matches SKUS in the Play developer console.")
                    } else {
                        purchasedProductIds.add(productId)
                    }
                }

                // Every purchase updates its sku states, but only PURCHASED ones go to the
                // acknowledger.
                val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                if (isPurchased) {
                    updateSkuStates(purchase)
                    // Each acknowledger gets its own fresh flag.
                    val isCompleted = Ref.BooleanRef()
                    cacheScope.launch { PurchaseAcknowledger(purchase, this@BillingDataStore, isCompleted).invoke() }
                } else {
                    updateSkuStates(purchase)
                }
            }
        }

        if (productionProductIds == null) {
            return
        }
        for (productId in productionProductIds) {
            // Unknown skus were never added to purchasedProductIds, so a configured sku is reset
            // unless a purchase lists it.
            if (!purchasedProductIds.contains(productId)) {
                setSkuState(productId, SKU_STATE_UNPURCHASED)
            }
        }
    }

    private fun scheduleReconnect() {
        // The current delay is used before it doubles: 1 s, 2 s, 4 s and so on, up to 900,000 ms.
        mainHandler.postDelayed({ billingClient.startConnection(this@BillingDataStore) }, retryDelayMs)
        // Exponential backoff, capped at 15 minutes.
        retryDelayMs = min(retryDelayMs * 2, (1000 * 60 * 15).toLong())
    }

    /**
     * Ids that are not configured are only logged, and no flow is created for them.
     */
    internal fun setSkuState(sku: String, newSkuState: SkuState) {
        val skuStateMutableLiveData = skuStates[sku]
        if (skuStateMutableLiveData != null) {
            skuStateMutableLiveData.value = newSkuState
        } else {
            Log.e(TAG, "Unknown SKU $sku. Check to make sure " + "SKU matches SKUS in the Play developer console.")
        }
    }

    private fun updateSkuStates(purchase: Purchase) {
        for (sku in purchase.skus) {
            val skuStateMutableLiveData = skuStates[sku]
            if (skuStateMutableLiveData == null) {
                Log.e(TAG, "Unknown SKU $sku. Check to make sure " + "SKU matches SKUS in the Play developer console.")
            } else {
                when (purchase.purchaseState) {
                    // Unacknowledged PURCHASED maps to SKU_STATE_PURCHASED, and acknowledged maps
                    // to SKU_STATE_PURCHASED_AND_ACKNOWLEDGED.
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> skuStateMutableLiveData.value = SKU_STATE_UNPURCHASED
                    Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) {
                        skuStateMutableLiveData.value = SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                    } else {
                        skuStateMutableLiveData.value = SKU_STATE_PURCHASED
                    }
                    Purchase.PurchaseState.PENDING -> skuStateMutableLiveData.value = SKU_STATE_PENDING
                    else -> Log.e(TAG, "Purchase in unknown state: ${purchase.purchaseState}")
                }
            }
        }
    }

    // h345: members pending files call
    /** Renews the cached sku details (CacheResetJob): they are queried again now. */
    suspend fun resetCache() = querySkuDetails()
}
