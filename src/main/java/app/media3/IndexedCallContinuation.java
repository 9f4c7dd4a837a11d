/*
 * Suspension frame for TitleRepositoryImpl.loadTitle: source keeps the repository, and on resume
 * invokeSuspend stores the result, flags label and calls loadTitle again with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedCallContinuation extends ContinuationImpl {
    public TitleRepositoryImpl source;
    public Object result;
    public int label;

    public final TitleRepositoryImpl owner;

    public IndexedCallContinuation(TitleRepositoryImpl titleRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = titleRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadTitle(0, this);
    }
}
