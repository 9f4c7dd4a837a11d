/*
 * Paused state for the static BillingDataStore.queryPurchases; resuming records the result and
 * re-invokes it with the store, two null arguments and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryPurchasesContinuation extends ContinuationImpl {

    public final BillingDataStore owner;

    public Object result;

    public int label;

    public QueryPurchasesContinuation(BillingDataStore billingDataStore, Continuation continuation) {
        super(continuation);
        this.owner = billingDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // Bit 31 is added while the low-bit step stays readable: 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;

        return BillingDataStore.queryPurchases(this.owner, null, null, this);
    }

    /**
     * Not assigned in this class; starts null.
     */
    public String[] productIds;

}
