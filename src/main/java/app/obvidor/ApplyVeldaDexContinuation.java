/*
 * Coroutine body that records which filter is open by writing a new view state to the view model.
 * It carries the view model, an index and a label, and finishes in a single step without
 * suspending.
 */
package app.obvidor;

import app.videofilter2.OpenedFilterState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyVeldaDexContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VeldaDexViewModel viewModel;
    public final int index;
    public final String label;

    public ApplyVeldaDexContinuation(VeldaDexViewModel viewModel, int index, String label, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.index = index;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Builds a fresh instance through create for each call, so a run never reuses another
        // run's continuation.
        return ((ApplyVeldaDexContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is unused; only the captured view model, index and label carry over.
        return new ApplyVeldaDexContinuation(viewModel, index, label, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure($result);
        VeldaDexViewModel viewModel = this.viewModel;
        // Copies the current state with only the opened filter replaced
        viewModel.updateState(VeldaDexViewState.copy$default(VeldaDexViewModel.getCurrentState(viewModel), false, null, 0L, null, null, false, null, false, null, null, false, 0L, 0L, false, null,
                null, null, null, null, null, false, null, null, null, null, null, null, false, false, null, 0, 0, null,
                null, null, null, new OpenedFilterState(index, label), -1, 63));
        // No suspension point exists, so the body always completes on its first resume and returns
        // Unit.
        return Unit.INSTANCE;
    }
}
