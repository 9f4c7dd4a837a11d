/*
 * Carries one suspended StoryblocksRepository.searchStoryblocksByQuery call; invokeSuspend records
 * the resumed value and calls that method again with this object so it resumes at label.
 */
package app.media3;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewStateContinuation extends ContinuationImpl {
    public int label;
    public StoryblocksRepository receiver;
    public Serializable serializable;
    /**
     * Ref.ObjectRef boxes let a mutable local be shared with lambdas; keeping the boxes here keeps
     * that sharing intact across the suspension.
     */
    public kotlin.jvm.internal.Ref.ObjectRef firstRef;
    public kotlin.jvm.internal.Ref.ObjectRef secondRef;
    public Object result;
    public final StoryblocksRepository owner;

    public ViewStateContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.searchStoryblocksByQuery(null, this);
    }
}
