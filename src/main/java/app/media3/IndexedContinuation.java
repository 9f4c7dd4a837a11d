/*
 * Suspension frame for TitleRepositoryImpl.deleteTitle: source keeps the repository, and on resume
 * invokeSuspend stores the result, flags label and calls deleteTitle again with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedContinuation extends ContinuationImpl {
    public TitleRepositoryImpl source;
    public Object result;
    public int label;

    public final TitleRepositoryImpl owner;

    public IndexedContinuation(TitleRepositoryImpl titleRepositoryImpl, Continuation continuation) {
        super(continuation);

        this.owner = titleRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.deleteTitle(0, this);
    }
}
