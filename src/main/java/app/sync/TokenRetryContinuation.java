/*
 * Resume record for BillingDataStore.retryTokens. Resuming it saves the result, turns on the top
 * bit of state and calls the static retryTokens with the owner and this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRetryContinuation extends ContinuationImpl {
    /**
     * This class never writes ownerRef; it holds null until something outside sets it.
     */
    public BillingDataStore ownerRef;
    public Object result;
    public final BillingDataStore owner;
    public int state;

    public TokenRetryContinuation(final BillingDataStore owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return BillingDataStore.retryTokens(this.owner, this);
    }
}
