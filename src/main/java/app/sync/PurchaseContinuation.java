/*
 * Paused state for the static BillingDataStore.processPurchase; resuming records the result and
 * calls it again with the store, a null purchase argument and this object.
 */
package app.sync;

import com.android.billingclient.api.Purchase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {

    /**
     * owner2 is set at construction and is the store used on resumption; owner and purchase start
     * null and are never assigned in this class.
     */
    public final BillingDataStore owner2;

    public BillingDataStore owner;

    public Object result;

    public int label;

    public PurchaseContinuation(BillingDataStore billingDataStore, Continuation continuation) {
        super(continuation);
        this.owner2 = billingDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingDataStore.processPurchase(this.owner2, null, this);
    }

    public Purchase purchase;

}
