/*
 * Suspend lambda that resets the view state's filter to NoneFilterState. It never suspends:
 * invokeSuspend copies the current state with NoneFilterState.INSTANCE, writes it back, and
 * completes with Unit.
 */
package app.obvidor;

import app.videofilter2.NoneFilterState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VeldaDexViewModel viewModel;

    public ResetStateCoroutine(VeldaDexViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a fresh instance for each start, keeping only the view model; the scope argument
        // is not stored.
        return new ResetStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new coroutine through create and runs its body at once. The value from
        // invokeSuspend is not passed on, and invoke always returns Unit.
        ResetStateCoroutine resetCoroutine = (ResetStateCoroutine)this.create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit result = Unit.INSTANCE;
        resetCoroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(continuation);
        VeldaDexViewModel viewModel = this.viewModel;
        VeldaDexViewState veldaDexState = VeldaDexViewModel.stateOf(viewModel);
        // Built from stateOf, so the reset starts from the state as read at this moment, with
        // NoneFilterState.INSTANCE as the value it writes.
        VeldaDexViewState resetState = VeldaDexViewState.copy(veldaDexState,
                false, null, 0L, null, null, false, null,
                false, null, null, false, 0L, 0L, false,
                null, null, null, null, null, null,
                false, null, null, null, null, null, null,
                false, false, null, 0, 0, null,
                null, null, null, NoneFilterState.INSTANCE,
                -1, 63);
        viewModel.setViewState(resetState);
        return Unit.INSTANCE;
    }
}
