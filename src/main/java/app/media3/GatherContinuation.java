/*
 * Suspension frame for BoxRepository.getFolderList: source keeps the repository across a
 * suspension, and on resume invokeSuspend stores the result, flags label and calls getFolderList
 * again with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.BoxRepository;

public final class GatherContinuation extends ContinuationImpl {
    public BoxRepository source;
    public Object result;
    public int label;

    public final BoxRepository owner;

    public GatherContinuation(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);

        this.owner = boxRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getFolderList(null, this);
    }
}
