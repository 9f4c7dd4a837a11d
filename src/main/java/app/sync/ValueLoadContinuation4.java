/*
 * Holds the result and label across a suspension of PreferenceFlowCollector.emit. On resume, it
 * re-enters emit on the stored loader with itself as the continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.datastore.PreferenceFlowCollector;

/**
 * Continuation state for PreferenceFlowCollector.emit.
 */
public final class ValueLoadContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector loader;

    public ValueLoadContinuation4(PreferenceFlowCollector loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;

    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Turns on the sign bit only, so a label of 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        return loader.emit(null, this);
    }
}
