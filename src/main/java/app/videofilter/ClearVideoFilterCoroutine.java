/*
 * Coroutine body that clears the opened video filter. It reads the view model's current
 * VideoFilterViewState, copies it with the filter-state argument set to NoneFilterState, and
 * stores the copy back through setViewState. invoke creates a fresh instance for the given
 * continuation and runs it at once. With no suspension point, the body finishes in one step and
 * returns Unit.
 */
package app.videofilter;

import app.videofilter2.NoneFilterState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearVideoFilterCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoFiltersViewModel viewModel;

    public ClearVideoFilterCoroutine(VideoFiltersViewModel videoFiltersViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoFiltersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearVideoFilterCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ClearVideoFilterCoroutine clearVideoFilterCoroutine = (ClearVideoFilterCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        clearVideoFilterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the view state is touched.
        ResultKt.throwOnFailure(obj);
        VideoFiltersViewModel videoFiltersViewModel = this.viewModel;
        // The copy is built from this snapshot, so a view state change made between this read and
        // setViewState would be overwritten.
        VideoFilterViewState videoFilterViewState = VideoFiltersViewModel.currentViewState(videoFiltersViewModel);
        // Apart from NoneFilterState, every argument value here matches what
        // SetVideoFilterCoroutine passes, so the two updates differ only in which filter state is
        // stored.
        videoFiltersViewModel.setViewState(VideoFilterViewState.copy$default(videoFilterViewState, false, false, null, null, null, 0L, 0L, null, null, null, null, null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0, 0, null, null, null, NoneFilterState.INSTANCE, -1, 15));
        return Unit.INSTANCE;
    }
}
