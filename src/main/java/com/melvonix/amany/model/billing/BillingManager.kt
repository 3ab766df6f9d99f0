/*
 * The client connects as soon as the manager is built, and a successful setup marks it ready and
 * refreshes the shared purchased flag. subscribe needs that readiness: it looks up the SKU, keeps
 * the caller's listener and opens the purchase flow. The outcome arrives later in
 * onPurchasesUpdated, which sets the flag, acknowledges new purchases, then answers and clears the
 * kept listener. A failure before the flow opens is reported to the listener at once as false.
 */
package com.melvonix.amany.model.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * Subscriptions through Google Play Billing. Connecting sets [purchased] from the owned
 * subscriptions; where Play Billing is unavailable nothing is owned and [subscribe] fails.
 */
class BillingManager(private val activity: Activity) : PurchasesUpdatedListener {

    companion object {
        /**
         * This is shared by all instances and starts false. Only a successful owned-purchases
         * query can set it back to false.
         */
        var purchased = false
    }

    interface SubscribeListener {
        fun onResult(isSubscribe: Boolean)
    }

    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    private var isReady = false
    /**
     * This holds the listener of the flow in progress, so onPurchasesUpdated can answer it. Only
     * one is held at a time.
     */
    private var subscribeListener: SubscribeListener? = null

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup leaves isReady false, so subscribe answers false at once.
                if (result.responseCode != BillingResponseCode.OK) return
                isReady = true
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { queryResult, owned ->
                    if (queryResult.responseCode == BillingResponseCode.OK)
                        // A failed query leaves the flag as it was.
                        purchased = owned.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                }
            }

            // Nothing here reconnects, so subscribe answers false from now on.
            override fun onBillingServiceDisconnected() {
                isReady = false
            }
        })
    }

    fun subscribe(sku: String, listener: SubscribeListener) {
        if (!isReady) {
            listener.onResult(false)
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            val skuDetails = details?.firstOrNull()
            // A null or empty details list counts as a failure, just like a non-OK response.
            if (result.responseCode != BillingResponseCode.OK || skuDetails == null) {
                listener.onResult(false)
                return@querySkuDetailsAsync
            }
            subscribeListener = listener
            val flow = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            // With an OK launch, the answer comes later through onPurchasesUpdated.
            if (billingClient.launchBillingFlow(activity, flow).responseCode != BillingResponseCode.OK) {
                subscribeListener = null
                listener.onResult(false)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // For example, an OK result with one PURCHASED and one PENDING purchase reports true,
        // while a canceled result with a null list reports false. A false result never clears
        // purchased.
        val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        val isSubscribe = result.responseCode == BillingResponseCode.OK && bought.isNotEmpty()
        if (isSubscribe) purchased = true
        bought.filter { !it.isAcknowledged }.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            // Each new purchase is acknowledged, and the acknowledgement's result is ignored.
            billingClient.acknowledgePurchase(params) {}
        }
        subscribeListener?.onResult(isSubscribe)
        subscribeListener = null
    }

    fun destroy() {
        billingClient.endConnection()
    }
}
