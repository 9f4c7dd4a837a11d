/*
 * Holds the state of GcWorker.run while it is suspended. On resumption, invokeSuspend stores the
 * result and calls run again with this frame.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GcContinuation2 extends ContinuationImpl {

    public final GcWorker worker;

    public Object result;

    public int label;

    public GcContinuation2(GcWorker gcWorker, Continuation continuation) {
        super(continuation);
        this.worker = gcWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a new run.
        this.label |= Integer.MIN_VALUE;
        return this.worker.run(this);
    }
}
