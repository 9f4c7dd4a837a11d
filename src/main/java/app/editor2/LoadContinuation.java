/*
 * Holds the state of a suspended Loader.load call between suspension and resumption, together with
 * the loader that owns the call.
 */
package app.editor2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of {@link Loader#load}. */
public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Loader spilledLoader;
    public long spilledPosition;
    public long spilledTime;
    public Object result;
    public final Loader loader;

    public LoadContinuation(Loader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Resuming stores the result and calls load again with this object as its continuation, so
        // load can continue from the state kept here.
        return loader.load(0L, this);
    }
}
