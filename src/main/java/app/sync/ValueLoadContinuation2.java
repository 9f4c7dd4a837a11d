/*
 * Stores the resume result and label for a suspended StateTransformer.emit call, then re-enters
 * emit with itself and a null value.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for StateTransformer.emit.
 */
public final class ValueLoadContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateTransformer loader;

    public ValueLoadContinuation2(StateTransformer loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Sets only the sign bit, so label 1 turns into -2147483647.
        label |= Integer.MIN_VALUE;
        return loader.emit(null, this);
    }
}
