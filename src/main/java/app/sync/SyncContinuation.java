/*
 * Keeps the result, the label and a TokenRepository slot for a suspended
 * TokenRepository.requestAccessToken call, and calls that method again with itself on resume.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for TokenRepository.sync.
 */
public final class SyncContinuation extends ContinuationImpl {
    public TokenRepository repository;
    public Object result;
    public int index;
    public final TokenRepository sourceFlow;

    public SyncContinuation(TokenRepository sourceFlow, Continuation continuation) {
        super(continuation);
        this.sourceFlow = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Only the top bit changes: label 3 becomes -2147483645.
        this.index |= Integer.MIN_VALUE;
        return sourceFlow.requestAccessToken(null, null, this);
    }
}
