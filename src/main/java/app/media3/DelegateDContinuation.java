/*
 * Carries one suspended LutCache.findCustomLutByFileName call: when the awaited step finishes,
 * invokeSuspend records the outcome and calls that method again with this object, which by the
 * Kotlin continuation convention resumes at label instead of starting over.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateDContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LutCache owner;

    public DelegateDContinuation(LutCache lutCache, Continuation continuation) {
        super(continuation);
        this.owner = lutCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.findCustomLutByFileName(null, this);
    }
}
