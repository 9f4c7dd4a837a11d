/*
 * Resume record for BillingDataStore.refreshTokens. On resume it stores the result, sets the sign
 * bit of state and calls the static refreshTokens with the owner and itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
    /**
     * Nothing in this class assigns ownerRef, so it starts as null.
     */
    public BillingDataStore ownerRef;
    public Object result;
    public final BillingDataStore owner;
    public int state;

    public TokenRefreshContinuation(final BillingDataStore owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return BillingDataStore.refreshTokens(this.owner, this);
    }
}
