/*
 * Suspension frame for PreferenceFlowCollector.emit. Resuming keeps the delivered result, marks
 * label with the resume flag and calls emit with this frame, letting emit carry on from the step
 * that label records.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation3 extends ContinuationImpl {
    public ServiceCallContinuation3(PreferenceFlowCollector service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object result;
    public int label;
    public final PreferenceFlowCollector service;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        return service.emit(null, this);
    }
}
