package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended saveTrimPosition call; the Long and valsara fields hold its
 * locals across suspension.
 */
public final class ValsaraContinuation extends ContinuationImpl {
    public Long assetCache$1;
    public Long endTime$1;
    public int filterListener$1;
    public StoryblocksSearchApi mediaPool$1;
    public Object mediator$1;
    public StoryblocksModel.Valsara valsara$1;
    public final StoryblocksSearchApi storyblocksSearchApi$1;

    public ValsaraContinuation(StoryblocksSearchApi storyblocksSearchApi, Continuation continuation) {
        super(continuation);
        this.storyblocksSearchApi$1 = storyblocksSearchApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resume result for the re-entered call.
        this.mediator$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.filterListener$1 |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on re-entry the call reads its inputs from this
        // frame.
        return this.storyblocksSearchApi$1.saveTrimPosition(null, null, null, this);
    }
}
