/*
 * Clears the filter selection on the audio filter screen: the coroutine body writes a copy of the
 * current view state whose filter state argument is NoneFilterState.INSTANCE. As with the
 * open-filter coroutine, create binds a fresh instance to each continuation, and invoke runs the
 * body once without suspending.
 */
package app.audio.filters2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.videofilter2.NoneFilterState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

final public class ResetFiltersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioFiltersViewModel viewModel;

    public ResetFiltersCoroutine(AudioFiltersViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Carries over only the view model, since a reset needs no filter id or title.
        return new ResetFiltersCoroutine(viewModel, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ResetFiltersCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any state is touched.
        ResultKt.throwOnFailure(obj);
        AudioFiltersViewModel viewModel = this.viewModel;
        viewModel.setViewState(AudioFilterViewState.copy$default(AudioFiltersViewModel.currentState(viewModel), false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, NoneFilterState.INSTANCE, 1073741823));
        return Unit.INSTANCE;
    }
}
