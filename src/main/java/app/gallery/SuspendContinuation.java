/*
 * Holds the saved state of ListHandler.handle across suspensions: label marks the resume point,
 * and L$0, L$1, I$0 and Z$0 keep its locals. On resume, invokeSuspend stores the result and calls
 * handle again with this continuation.
 */
package app.gallery;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public ListHandler L$0;
    public List L$1;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public final ListHandler this$0;

    public SuspendContinuation(ListHandler listHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = listHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return this.this$0.handle(null, this);
    }
}
