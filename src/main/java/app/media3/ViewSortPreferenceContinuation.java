/*
 * Holds the state of ViewSortPreference.emit while it is suspended. invokeSuspend stores the
 * delivered result and calls emit again with this frame.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewSortPreferenceContinuation extends ContinuationImpl {

    public final ViewSortPreference worker;

    public Object result;

    public int label;

    public ViewSortPreferenceContinuation(ViewSortPreference viewSortPreference, Continuation continuation) {
        super(continuation);
        this.worker = viewSortPreference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so emit continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.worker.emit(null, this);
    }
}
