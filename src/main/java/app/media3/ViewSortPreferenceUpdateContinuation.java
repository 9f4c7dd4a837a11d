/*
 * Holds the suspended state of ViewSortPreference.emit. On resume it records the resumed value,
 * flags label and calls emit again with null and itself, returning whatever emit returns.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewSortPreferenceUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ViewSortPreference this$0;

    public ViewSortPreferenceUpdateContinuation(ViewSortPreference preference, Continuation continuation) {
        super(continuation);
        this.this$0 = preference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
