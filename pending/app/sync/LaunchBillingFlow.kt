/*
 * Starts a subscription purchase for the given SKUs. launch queries the store's subs purchases,
 * and when exactly one is found stores a copy of its update params as params.A; it then calls
 * launchBillingFlow with the store's billingClient. That method validates params, copies it into
 * an n3.f_2, checks billingClient flags, builds a Bundle of request extras, submits the request
 * through billingClient.g and waits up to 5000 ms for a response whose BUY_INTENT is handed to
 * ProxyBillingActivity. Failure results are also passed to billingClient.d, and only a result code
 * a of 0 makes launch emit InProgress.
 */
package app.sync

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingFlowParams
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.p_2
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONObject

/**
 * Holds the store, the SKUs to query, the params builder that launch changes and launchBillingFlow
 * reads, and the Activity used to start ProxyBillingActivity and to read the PROXY_PACKAGE extra.
 */
class LaunchBillingFlow(
    private val dataStore: BillingDataStore,
    private val skus: Array<out String>,
    private val params: n3.d_2,
    private val activity: Activity
) {
    /**
     * Progress is reported only through dataStore.progress; nothing is returned, and validation
     * errors thrown by launchBillingFlow propagate to the caller.
     */
    suspend fun launch() {
        val purchases = dataStore
            .queryPurchases(skus, "subs")

        when {
            purchases.isEmpty() -> {
                Log.d(TAG, "No active subscriptions subscribed to.")
            }

            // One active subscription: its a() value goes into a new n3.e_2, which is built and
            // then copied field by field (x to d, w to c, y_3 to e) into a second n3.e_2 kept as
            // params.A for launchBillingFlow to read.
            purchases.size == 1 -> {
                val purchase = purchases[0] as Purchase
                val updateParamsBuilder = n3.e_2(0)
                updateParamsBuilder.d = purchase.a()
                val updateParams = updateParamsBuilder.a()
                // The flow params builder keeps its own copy of the update params
                val updateParamsCopy = n3.e_2(0)
                updateParamsCopy.d = updateParams.x as String?
                updateParamsCopy.c = updateParams.w
                updateParamsCopy.e = updateParams.y_3 as String?
                params.A = updateParamsCopy
            }

            else -> {
                // With two or more purchases params.A is left untouched and the flow is still
                // launched below.
                Log.e(
                    TAG,
                    "${purchases.size} subscriptions subscribed to. Upgrade not possible."
                )
            }
        }

        val client = dataStore.billingClient
        // run hands back the same response object; the block only adds a log line when code a is
        // non-zero.
        val response = launchBillingFlow(client).run {
            if (a != 0) {
                Log.e(TAG, "Billing failed: + ${b}")
            }
            this
        }
        // Code 0 is the only value treated as a launched flow; any other code ends launch without
        // emitting.
        if (response.a == 0) {
            dataStore.progress.emit(BillingFlowProgress.InProgress)
        }
    }

    /**
     * Input errors are thrown before anything is sent; every other outcome is assigned to result
     * inside the run block and returned, with failures also passed to billingClient.d.
     */
    private fun launchBillingFlow(billingClient: n3.a_2): n3.g_2 {

        // Build the flow params from the builder
        val skuDetailsList = params.z as ArrayList<*>?
        val hasSkuDetails = skuDetailsList != null && !skuDetailsList.isEmpty()
        val productDetailsList = params.y as List<*>?
        val hasProductDetails = productDetailsList != null && !productDetailsList.isEmpty()
        // Exactly one of the two detail lists must be non-empty; both empty or both set throws
        // IllegalArgumentException.
        if (!hasSkuDetails && !hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkuDetails && hasProductDetails) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        // Only SkuDetails input gets past this block: a builder holding product details alone
        // always ends in a thrown exception.
        if (!hasSkuDetails) {
            ac.a_2.s((params.y as List<*>)[0])
            if ((params.y as List<*>).size > 0) {
                ac.a_2.s((params.y as List<*>)[0])
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            throw NullPointerException()
        }
        // Null entries are rejected before the casts to SkuDetails below.
        if ((params.z as ArrayList<*>).contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }
        // A single SKU skips the cross-checks. With several, every entry, the first included, is
        // compared with the first one's type and then its packageName; play_pass_subs on either
        // side exempts the pair, so a play_pass_subs SKU mixed with a subs SKU passes.
        if ((params.z as ArrayList<*>).size > 1) {
            val firstDetails = (params.z as ArrayList<*>)[0] as SkuDetails
            val firstType = firstDetails.a()
            val typeCheckList = params.z as ArrayList<*>
            for (index in 0 until typeCheckList.size) {
                val otherDetails = typeCheckList[index] as SkuDetails
                if (firstType != "play_pass_subs" && (otherDetails.a() != "play_pass_subs" && firstType != otherDetails.a())) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            // optString returns an empty string when packageName is absent, so two entries that
            // both lack it count as equal.
            val firstPackageName = firstDetails.b.optString("packageName")
            val packageCheckList = params.z as ArrayList<*>
            for (index in 0 until packageCheckList.size) {
                val otherDetails = packageCheckList[index] as SkuDetails
                if (firstType != "play_pass_subs"
                    && (otherDetails.a() != "play_pass_subs" && firstPackageName != otherDetails.b.optString("packageName"))
                ) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        val flowParams = n3.f_2()
        val hasPackageName: Boolean
        // a ends up true only for SkuDetails input whose first entry has a non-empty packageName.
        if (hasSkuDetails && !((params.z as ArrayList<*>)[0] as SkuDetails).b.optString("packageName").isEmpty()) {
            hasPackageName = true
        } else {
            if (hasProductDetails) {
                ac.a_2.s((params.y as List<*>)[0])
                throw NullPointerException()
            }
            hasPackageName = false
        }
        flowParams.a = hasPackageName
        flowParams.c = params.w as String?
        flowParams.d = params.x as String?
        flowParams.e = (params.A as n3.e_2).a()
        // The SKU list is copied into a new ArrayList, so later changes to params do not reach the
        // flow; a null list becomes empty.
        val skuDetailsCopy = params.z as ArrayList<*>?
        flowParams.g = if (skuDetailsCopy != null) ArrayList<Any?>(skuDetailsCopy) else ArrayList<Any?>()
        flowParams.b = params.q
        val productDetailsCopy = params.y as List<*>?
        val productDetailsImmutable: zzco
        // f is never null after this: a missing product list is replaced by zzco.zzl(), and the
        // run block casts f without a null check.
        if (productDetailsCopy != null) {
            productDetailsImmutable = zzco.zzk(productDetailsCopy)
        } else {
            productDetailsImmutable = zzco.zzl()
        }
        flowParams.f = productDetailsImmutable

        // Every path through run either assigns result before leaving or throws, so the return
        // below never reads an uninitialised value.
        lateinit var result: n3.g_2

        run {
            // The checks run in a fixed order and the first failing one ends the run: a() false,
            // then h false for a subs SKU, then j, o and p as described at each branch.
            if (!billingClient.a()) {
                result = n3.r_2.k
                // Each failure exit calls eo.c0_2.v1 with its own first number and 2, then passes
                // result to billingClient.d; the timeout and cancellation exits share 4.
                eo.c0_2.v1(2, 2, result)
                billingClient.d(result)
                return@run
            }
            val skuDetailsParamsList = ArrayList<Any?>()
            skuDetailsParamsList.addAll(flowParams.g as ArrayList<*>)

            val productDetailsParams = flowParams.f as zzco

            val skuIterator = skuDetailsParamsList.iterator()
            // Only the first SKU supplies sku and type for the request; the rest travel as
            // additionalSkus. firstSku!! cannot fail here because validation required a non-empty
            // SKU list.
            val firstSku = (if (skuIterator.hasNext()) skuIterator.next() else null) as SkuDetails?
            val productIterator = productDetailsParams.iterator()
            ac.a_2.s(if (productIterator.hasNext()) productIterator.next() else null)

            val skuJson: JSONObject = firstSku!!.b
            // An absent productId yields an empty string rather than null.
            val sku: String = skuJson.optString("productId")
            val type: String = firstSku.a()

            if (type == "subs" && !billingClient.h) {
                p_2.e(
                    "BillingClient",
                    "Current client doesn't support subscriptions."
                )
                result = n3.r_2.m
                eo.c0_2.v1(
                    9,
                    2,
                    result
                )
                billingClient.d(result)
                return@run
            }

            // hasExtraParams is false only when c, d and the update params' y_3 are null, its w is
            // 0, and flags a and b are both false. Example: w set to 2 makes it true, so a client
            // whose j is false ends with n3.r_2.g.
            val hasExtraParams = !((flowParams.c == null) &&
                    (flowParams.d == null) &&
                    ((flowParams.e as BillingFlowParams.SubscriptionUpdateParams).y_3 == null) &&
                    ((flowParams.e as BillingFlowParams.SubscriptionUpdateParams).w == 0) &&
                    !flowParams.a &&
                    !flowParams.b)

            if (hasExtraParams && !billingClient.j) {
                p_2.e(
                    "BillingClient",
                    "Current client doesn't support extra params for buy intent."
                )
                result = n3.r_2.g
                eo.c0_2.v1(
                    18,
                    2,
                    result
                )
                billingClient.d(result)
                return@run
            } else if (skuDetailsParamsList.size > 1 && !billingClient.o) {
                p_2.e(
                    "BillingClient",
                    "Current client doesn't support multi-item purchases."
                )
                result = n3.r_2.n
                eo.c0_2.v1(
                    19,
                    2,
                    result
                )
                billingClient.d(result)
                return@run
            } else if (!productDetailsParams.isEmpty() && !billingClient.p) {
                p_2.e(
                    "BillingClient",
                    "Current client doesn't support purchases with ProductDetails."
                )
                result = n3.r_2.p
                eo.c0_2.v1(
                    20,
                    2,
                    result
                )
                billingClient.d(result)
                return@run
            }

            // j also picks the request form: true builds the full Bundle for n3.m_2; false sends
            // only sku, type and 1 through n3.n_2, which loses nothing because any extra field has
            // already failed the j check.
            val extraParamsSupported: Boolean = billingClient.j
            val handler: Handler = billingClient.c
            val future: Future<*>
            if (extraParamsSupported) {
                val pendingPurchasesSupported = billingClient.k
                val pendingSubscriptionsSupported = billingClient.q
                val pendingPurchasesEnabled = billingClient.r
                val pendingSubscriptionsEnabled = billingClient.s
                val alternativeBillingEnabled: Boolean = billingClient.t
                // Each optional key is added only when its value is non-empty or set, so absent
                // values leave their key out instead of storing an empty entry.
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", billingClient.b)
                val updateParams = flowParams.e as BillingFlowParams.SubscriptionUpdateParams
                if (updateParams.w != 0) {
                    bundle.putInt("prorationMode", updateParams.w)
                }
                if (!TextUtils.isEmpty(flowParams.c as String?)) {
                    bundle.putString("accountId", flowParams.c as String?)
                }
                if (!TextUtils.isEmpty(flowParams.d as String?)) {
                    bundle.putString("obfuscatedProfileId", flowParams.d as String?)
                }
                if (flowParams.b) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    val skuToReplaceList: ArrayList<String?> = ArrayList(
                        Arrays.asList<String?>(null)
                    )
                    bundle.putStringArrayList("skusToReplace", skuToReplaceList)
                }
                if (!TextUtils.isEmpty((flowParams.e as BillingFlowParams.SubscriptionUpdateParams).x as String?)) {
                    bundle.putString("oldSkuPurchaseToken", (flowParams.e as BillingFlowParams.SubscriptionUpdateParams).x as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty((flowParams.e as BillingFlowParams.SubscriptionUpdateParams).y_3 as String?)) {
                    bundle.putString("originalExternalTransactionId", (flowParams.e as BillingFlowParams.SubscriptionUpdateParams).y_3 as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                // Each of these two keys needs both of its paired client booleans to be true.
                if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                if (pendingSubscriptionsSupported && pendingSubscriptionsEnabled) {
                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }
                val productParamsList: zzco
                // SKU path: offerIdTokens, offerIds, offerTypes and serializedDocids get one entry
                // per SKU in order, so index i in each refers to the same SKU.
                if (!skuDetailsParamsList.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String?>()
                    val offerIdTokens = ArrayList<String?>()
                    val offerIds = ArrayList<String?>()
                    val offerTypes = ArrayList<Int>()
                    val serializedDocids = ArrayList<String?>()
                    var anyOfferIdTokenExists = false
                    var anyOfferIdExists = false
                    var anyOfferTypeExists = false
                    var anyDocIdTokenExists = false
                    for (item in skuDetailsParamsList) {
                        val skuDetails = item as SkuDetails
                        // skuDetailsTokens only takes SKUs that carry a token, so it may be
                        // shorter than the SKU list and is not index-aligned with the others.
                        val noDetailsToken = skuDetails.b.optString("skuDetailsToken").isEmpty()
                        val json = skuDetails.b
                        if (!noDetailsToken) {
                            skuDetailsTokens.add(json.optString("skuDetailsToken"))
                        }

                        // Falls back to offer_id_token when offerIdToken is absent or empty; both
                        // absent leaves an empty string in the list.
                        var offerIdToken: String = json.optString("offerIdToken")
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = json.optString("offer_id_token")
                        }
                        val offerId: String = json.optString("offer_id")
                        val offerType: Int = json.optInt("offer_type")
                        val serializedDocid: String = json.optString("serializedDocid")
                        offerIdTokens.add(offerIdToken)
                        // The any flags decide whether each list is sent: a list of only empty
                        // strings or zeros is left out. Example: two SKUs with offer_type 0 and 2
                        // give offerTypes [0, 2], so SKU_OFFER_TYPE_LIST is added.
                        anyOfferIdTokenExists = anyOfferIdTokenExists or !TextUtils.isEmpty(offerIdToken)
                        offerIds.add(offerId)
                        anyOfferIdExists = anyOfferIdExists or !TextUtils.isEmpty(offerId)
                        offerTypes.add(offerType)
                        anyOfferTypeExists = anyOfferTypeExists or (offerType != 0)
                        anyDocIdTokenExists = anyDocIdTokenExists or !TextUtils.isEmpty(serializedDocid)
                        serializedDocids.add(serializedDocid)
                    }
                    productParamsList = productDetailsParams
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (anyOfferIdTokenExists) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    }
                    if (anyOfferIdExists) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                    }
                    if (anyOfferTypeExists) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                    }
                    if (anyDocIdTokenExists) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                    }
                    // The first SKU goes as sku, so the additional lists hold entries 1 to n-1;
                    // three SKUs give two-element lists.
                    if (skuDetailsParamsList.size > 1) {
                        val additionalSkus = ArrayList<String?>(skuDetailsParamsList.size - 1)
                        val additionalSkuTypes = ArrayList<String?>(skuDetailsParamsList.size - 1)
                        for (index in 1 until skuDetailsParamsList.size) {
                            additionalSkus.add((skuDetailsParamsList[index] as SkuDetails).b.optString("productId"))
                            additionalSkuTypes.add((skuDetailsParamsList[index] as SkuDetails).a())
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    productParamsList = productDetailsParams
                    val additionalSkus = ArrayList<String?>(productParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String?>(productParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String?>()
                    val offerIdTokens = ArrayList<String?>()
                    val serializedDocids = ArrayList<String?>()
                    if (productParamsList.size > 0) {
                        ac.a_2.s(productParamsList[0])
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!serializedDocids.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // Any offer token list requires billingClient.m; without it the run ends with
                // n3.r_2.o before a request is submitted.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                    result = n3.r_2.o
                    eo.c0_2.v1(
                        21,
                        2,
                        result
                    )
                    billingClient.d(result)
                    return@run
                }
                val hasSkuPackageName: Boolean
                // Only the first SKU's packageName is used; it sets skuPackageName and feeds the
                // request version choice below.
                if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                    bundle.putString("skuPackageName", skuJson.optString("packageName"))
                    hasSkuPackageName = true
                } else {
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }

                // A missing intent is only reported and the flow continues without proxy keys.
                val activityIntent: Intent? = activity.intent
                if (activityIntent == null) {
                    p_2.e("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    // The proxy's versionName comes from the PackageManager of billingClient.e; a
                    // package that is not installed stores package not found instead of aborting
                    // the launch.
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }

                // The first matching rule wins. Example: SKU input with a packageName on a client
                // where p is false and n is true gives 15, since product details are always empty
                // on the SKU path.
                val requestVersion =
                    if (billingClient.p && !productParamsList.isEmpty()) 17
                    else if (billingClient.n && hasSkuPackageName) 15
                    else if (billingClient.k) 9
                    else 6
                // billingClient.g is handed the request, 5000L and the handler; the wait on the
                // returned Future below is capped at the same 5000 ms.
                future =
                    billingClient.g(n3.m_2(billingClient, requestVersion, sku, type, flowParams, bundle), 5000L, null, handler)
            } else {
                future =
                    billingClient.g(n3.n_2(billingClient, sku, type, 1), 5000L, null, handler)
            }
            try {
                // Future.get throws TimeoutException after 5000 ms and CancellationException if
                // the task was cancelled; both map to n3.r_2.l, while any other exception,
                // including a wrapped task failure, maps to n3.r_2.k.
                val responseBundle: Bundle? = future[5000.toLong(), TimeUnit.MILLISECONDS] as Bundle?
                val responseCode = p_2.a(responseBundle, "BillingClient")
                val debugMessage = p_2.c(responseBundle, "BillingClient")
                // A non-zero code and its debug message are copied into a new builder, so the
                // returned result carries the code from the response Bundle.
                if (responseCode != 0) {
                    p_2.e("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val resultBuilder = com.google.gson.internal.d_2()
                    resultBuilder.q = responseCode
                    resultBuilder.w = debugMessage
                    result = resultBuilder.a()
                    eo.c0_2.v1(
                        3,
                        2,
                        result
                    )
                    billingClient.d(result)
                    return@run
                }
                // Success: the response's BUY_INTENT PendingIntent is forwarded to
                // ProxyBillingActivity started from activity; n3.r_2.j is returned without being
                // passed to billingClient.d.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", responseBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(intent)
                result = n3.r_2.j
            } catch (e3: TimeoutException) {
                p_2.f(
                    "BillingClient", "Time out while launching billing flow. Try to reconnect",
                    e3
                )
                result = n3.r_2.l
                eo.c0_2.v1(
                    4,
                    2,
                    result
                )
                billingClient.d(result)
            } catch (e3: CancellationException) {
                p_2.f(
                    "BillingClient", "Time out while launching billing flow. Try to reconnect",
                    e3
                )
                result = n3.r_2.l
                eo.c0_2.v1(
                    4,
                    2,
                    result
                )
                billingClient.d(result)
            } catch (e3: Exception) {
                p_2.f(
                    "BillingClient", "Exception while launching billing flow. Try to reconnect",
                    e3
                )
                result = n3.r_2.k
                eo.c0_2.v1(
                    5,
                    2,
                    result
                )
                billingClient.d(result)
            }
        }

        return result
    }

    companion object {
        /**
         * Tag for the log lines written by launch.
         */
        const val TAG = "Luma:BillingDataStore"
    }
}
