/*
 * Coroutine body that puts a given OptimizeProgressDialogState into the ProjectViewModel state and
 * copies every other field unchanged. create makes a new job with the same view model and state
 * for a fresh continuation. invoke runs that job straight through and returns Unit.
 */
package app.project;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OptimizeStateUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectViewModel viewModel;
    public final OptimizeProgressDialogState state;

    public OptimizeStateUpdateJob(ProjectViewModel viewModel, OptimizeProgressDialogState state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ProjectViewModel z = viewModel;
        // -1048577 has every bit set except 0x100000 (bit 20), so only the twenty-first argument,
        // state, overrides the current value. The nulls and falses around it are ignored, and 63
        // does the same for the last six fields. Moving the argument without updating the mask
        // would drop it.
        z.updateState(ProjectListViewState.copy(ProjectViewModel.getState(z), false, null, null, null, null, false, false, false, false,
                null, null, null, null, null, null, null,
                null, null, false, false,
                state, null, null, false, 0L,
                null, null, null,
                null, null, false, false,
                false, false, null, false,
                false, false, -1048577, 63));

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OptimizeStateUpdateJob(viewModel, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OptimizeStateUpdateJob job = (OptimizeStateUpdateJob) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

}
