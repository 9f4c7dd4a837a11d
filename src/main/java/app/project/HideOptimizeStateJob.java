/*
 * Coroutine body that sets one boolean field of the ProjectViewModel state to true and keeps every
 * other field as it was. create builds a fresh copy of the job for a new continuation, and invoke
 * runs that copy straight through and returns Unit.
 */
package app.project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HideOptimizeStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectViewModel viewModel;

    public HideOptimizeStateJob(ProjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProjectViewModel z = viewModel;

        // -262145 clears only bit 18 (0x40000), so of all the arguments only the nineteenth, the
        // true, replaces a field; 63 keeps the last six fields from the current state.
        z.updateState(ProjectListViewState.copy(ProjectViewModel.getState(z), false, null, null, null, null, false, false, false, false,
                null, null, null, null, null, null, null, null, null,
                true, false, null, null, null, false, 0L,
                null, null, null, null, null, false, false,
                false, false, null, false, false, false, -262145, 63));

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideOptimizeStateJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HideOptimizeStateJob job = (HideOptimizeStateJob) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        // The body never suspends, so returning Unit here matches what invokeSuspend produces.
        return unit;
    }

}
