/*
 * Coroutine body that marks one video filter as opened. It takes the view model's current
 * VideoFilterViewState and copies it with the filter-state argument holding an OpenedFilterState
 * built from the id and name given at construction. It then writes the copy back through
 * setViewState. create carries all three captured values into a fresh instance for each start, and
 * invoke runs that instance straight away. With no suspension point, the update completes in one
 * step and yields Unit.
 */
package app.videofilter;

import app.videofilter2.OpenedFilterState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetVideoFilterCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoFiltersViewModel viewModel;
    public final int id;
    /**
     * The name is not null-checked here and goes into OpenedFilterState unchanged.
     */
    public final String name;

    public SetVideoFilterCoroutine(VideoFiltersViewModel videoFiltersViewModel, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoFiltersViewModel;
        this.id = i;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The id and name travel with each new instance, so every start opens the same filter.
        return new SetVideoFilterCoroutine(this.viewModel, this.id, this.name, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SetVideoFilterCoroutine setVideoFilterCoroutine = (SetVideoFilterCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        setVideoFilterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        VideoFiltersViewModel videoFiltersViewModel = this.viewModel;
        VideoFilterViewState videoFilterViewState = VideoFiltersViewModel.currentViewState(videoFiltersViewModel);
        int i = this.id;
        String str = this.name;
        // This is a read-modify-write on the snapshot above, so a state change made in between
        // would be lost. Apart from the OpenedFilterState, every argument value matches the one
        // ClearVideoFilterCoroutine passes.
        videoFiltersViewModel.setViewState(VideoFilterViewState.copy(videoFilterViewState, false, false, null, null, null, 0L, 0L, null, null, null, null, null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0, 0, null, null, null, new OpenedFilterState(i, str), -1, 15));
        return Unit.INSTANCE;
    }
}
