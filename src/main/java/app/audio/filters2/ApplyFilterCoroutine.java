/*
 * Opens one audio filter for editing: when run as a coroutine body, it writes a copy of the view
 * model's current state that carries a new OpenedFilterState built from filterId and title.
 * Following the Kotlin suspend-lambda contract, invoke first calls create, so each call runs on a
 * fresh instance bound to its own continuation, and the body ends without suspending.
 */
package app.audio.filters2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.videofilter2.OpenedFilterState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

final public class ApplyFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioFiltersViewModel viewModel;
    public final int filterId;
    public final String title;

    public ApplyFilterCoroutine(AudioFiltersViewModel viewModel, int filterId, String title, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.filterId = filterId;
        this.title = title;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Copies all three captured fields, so the new instance targets the same view model and
        // filter.
        return new ApplyFilterCoroutine(viewModel, filterId, title, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ApplyFilterCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in on resume carries a failure; nothing else is read from
        // obj.
        ResultKt.throwOnFailure(obj);
        // Reads currentState immediately before writing, so the copy starts from the latest state.
        viewModel.setViewState(AudioFilterViewState.copy$default(AudioFiltersViewModel.currentState(viewModel), false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, new OpenedFilterState(filterId, title), 1073741823));
        return Unit.INSTANCE;
    }
}
