/*
 * Carries one suspended LutCache.syncLuts call; invokeSuspend records the resumed value and calls
 * syncLuts again with this object so it resumes at label, while receiver and an Iterator, neither
 * set here, hold its state across the suspension.
 */
package app.media3;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateContinuation extends ContinuationImpl {
    public LutCache receiver;
    public Iterator iterator;
    public Object result;
    public int label;
    public final LutCache owner;

    public IterateContinuation(LutCache lutCache, Continuation continuation) {
        super(continuation);
        this.owner = lutCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.syncLuts(this);
    }
}
