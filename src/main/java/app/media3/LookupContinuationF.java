/*
 * Carries one suspended StateTransformer.emit call; on resumption invokeSuspend records the value
 * and calls emit again with this object, which continues from label. Only result and label are
 * saved.
 */
package app.media3;

import app.sync.StateTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateTransformer owner;

    public LookupContinuationF(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.owner = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
