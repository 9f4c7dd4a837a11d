/*
 * Holds suspension state for VideoFiltersViewModel.updateFilterTab. On resume it stores the
 * incoming value in first, sets the sign bit of label, and calls updateFilterTab again with its
 * view model, null and itself.
 */
package app.videofilter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoFilterTabContinuation extends ContinuationImpl {
    public VideoFiltersViewModel savedViewModel;
    public Object first;
    public int label;
    public final VideoFiltersViewModel second;

    public VideoFilterTabContinuation(VideoFiltersViewModel videoFiltersViewModel, Continuation continuation) {
        super(continuation);
        this.second = videoFiltersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.first = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoFiltersViewModel.updateFilterTab(this.second, null, this);
    }
}
