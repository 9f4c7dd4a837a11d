/*
 * Continuation for LutCache.preloadCache. invokeSuspend records the resumed value in result, sets
 * the top bit of stateBits, and calls preloadCache again with itself as the only argument.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public LutCache repo;
    public final LutCache owner;

    public RepositoryLoadContinuation(LutCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.preloadCache(this);
    }
}
