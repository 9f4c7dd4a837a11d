package app.gallery;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended handleValsara call. label carries both the resume point and a
 * flag bit.
 */
public final class ValsaraContinuation extends ContinuationImpl {
    public Integer index;
    public int label;
    public ValsaraHandler model;
    public StoryblocksModel.Valsara valsara;

    public final ValsaraHandler viewModel;
    public Object result;

    public ValsaraContinuation(ValsaraHandler valsaraHandler, Continuation continuation) {
        super(continuation);
        this.viewModel = valsaraHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, so handleValsara reuses it rather than
        // allocating a new one.
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume; the method reads its state from this frame.
        return this.viewModel.handleValsara(null, this);
    }
}
