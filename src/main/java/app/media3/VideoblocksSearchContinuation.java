/*
 * Continuation for StoryblocksRepository.mapVideoResults. invokeSuspend stores the resumed value
 * in result, sets the top bit of stateBits, and calls mapVideoResults again with null, 0 and
 * itself. The pageIndex, search and hasMore fields are slots kept alongside.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.search.video.search.VideoblocksSearch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoblocksSearchContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public StoryblocksRepository repo;
    public int pageIndex;
    public VideoblocksSearch search;
    public boolean hasMore;
    public final StoryblocksRepository owner;

    public VideoblocksSearchContinuation(StoryblocksRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.mapVideoResults(null, 0, this);
    }
}
