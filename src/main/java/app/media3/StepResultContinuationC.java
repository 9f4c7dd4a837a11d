/*
 * Continuation for ViewSortPreference.emit. invokeSuspend saves the resumed value in resultValue,
 * sets the top bit of stateBits, and calls emit again with null and itself as the continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepResultContinuationC extends ContinuationImpl {
    public int stateBits;
    public Object resultValue;
    public final ViewSortPreference step;

    public StepResultContinuationC(ViewSortPreference step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return step.emit(null, this);
    }
}
