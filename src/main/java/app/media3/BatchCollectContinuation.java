package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resumption frame for StoryblocksRepository.buildCachedStoryblocks; it keeps five lists and a
 * cursor object between suspensions.
 */
public final class BatchCollectContinuation extends ContinuationImpl {
    public StoryblocksRepository L$0;
    public List L$1;
    public Object L$2;
    public ArrayList L$3;
    public List L$4;
    public List L$5;
    public Object result;
    public int labelBits;
    public final StoryblocksRepository this$0;

    public BatchCollectContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // On re-entry buildCachedStoryblocks rebuilds its progress from the L$ fields, not from
        // the null argument.
        return this.this$0.buildCachedStoryblocks(null, this);
    }
}
