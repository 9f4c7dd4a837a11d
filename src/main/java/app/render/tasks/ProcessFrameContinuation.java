/*
 * Holds the suspended state of CacheClearer.runSyncAndClear. On resume it records the result, sets
 * the label's sign bit to mark resumption, and calls runSyncAndClear again with itself.
 */
package app.render.tasks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessFrameContinuation extends ContinuationImpl {
    public CacheClearer clearer;
    public int label;
    public Object result;
    public final CacheClearer this$0;

    public ProcessFrameContinuation(CacheClearer cacheClearer, Continuation continuation) {
        super(continuation);
        this.this$0 = cacheClearer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSyncAndClear(this);
    }
}
