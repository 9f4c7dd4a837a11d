/*
 * Keeps the result and label for a suspended PreferenceFlowCollector.emit call. When resumed, it
 * calls emit again with itself and a null value.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.datastore.PreferenceFlowCollector;

/**
 * Continuation state for PreferenceFlowCollector.emit.
 */
public final class ValueLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector loader;

    public ValueLoadContinuation(PreferenceFlowCollector loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // The sign bit is set and the other bits are kept: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return loader.emit(null, this);
    }
}
