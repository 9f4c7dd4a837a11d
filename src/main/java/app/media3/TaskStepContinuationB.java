/*
 * Continuation for ViewSortSettingsMapper.collectSetting. invokeSuspend keeps the incoming value
 * in resultValue, sets the top bit of stateBits (for example 2 becomes 0x80000002), and re-enters
 * collectSetting with null and itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskStepContinuationB extends ContinuationImpl {
    public int stateBits;
    public Object resultValue;
    public final ViewSortSettingsMapper task;

    public TaskStepContinuationB(ViewSortSettingsMapper task, Continuation continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return task.collectSetting(null, this);
    }
}
