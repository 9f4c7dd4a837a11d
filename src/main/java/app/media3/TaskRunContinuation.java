/*
 * Continuation for StoryblocksFlowMapper.run. invokeSuspend records the resumed value in
 * resultValue, sets the top bit of stateBits (low bits kept), and re-enters run with null and
 * itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskRunContinuation extends ContinuationImpl {
    public int stateBits;
    public Object resultValue;
    public final StoryblocksFlowMapper task;

    public TaskRunContinuation(StoryblocksFlowMapper task, Continuation continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return task.run(null, this);
    }
}
