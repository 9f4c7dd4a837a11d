/*
 * Resumption frame for InfoWindowProvider.updateProjectState that keeps a boolean flag and the
 * provider across suspension.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionCheckContinuation extends ContinuationImpl {
    public final InfoWindowProvider owner;
    /**
     * A mutable copy of the receiver plus the flag argument, kept so the resumed call can still
     * use them.
     */
    public InfoWindowProvider provider;
    public boolean flag;
    public Object target;
    public int label;

    public SubscriptionCheckContinuation(InfoWindowProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // Setting the sign bit marks a resumption for updateProjectState.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateProjectState(null, false, this);
    }
}
