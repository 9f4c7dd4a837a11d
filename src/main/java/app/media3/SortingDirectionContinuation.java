/*
 * Holds the suspended state of SettingsStore.getSortingDirection. On resume it records the resumed
 * value, flags label and calls getSortingDirection again with itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SortingDirectionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SettingsStore this$0;

    public SortingDirectionContinuation(SettingsStore settingsStore, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSortingDirection(this);
    }
}
