/*
 * One-shot coroutine body that sets the delete-project dialog state in ProjectViewModel. It builds
 * either Opened, carrying the project id, or the Closed singleton, and replaces the view model's
 * state with a copy in which only that dialog field differs. create clones the job for a new
 * continuation, and invoke runs it at once with Unit.
 */
package app.project;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteDialogStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isOpen;
    public final Long projectId;
    public final ProjectViewModel viewModel;

    public DeleteDialogStateJob(Long projectId, boolean isOpen, ProjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.projectId = projectId;
        this.isOpen = isOpen;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        Long projectId = this.projectId;
        // A null id leaves the state untouched, whether isOpen is true or false.
        if (projectId == null) {
            return unit;
        }
        DeleteProjectDialogState state = isOpen ? new DeleteProjectDialogState.Opened(projectId.longValue())
                : DeleteProjectDialogState.Closed.INSTANCE;
        ProjectViewModel z = this.viewModel;
        // The bits set in -131073 (every bit except 0x20000, bit 17) and in 63 mark arguments that
        // are ignored in favour of the current state's values. Only the eighteenth argument, the
        // dialog state, is applied; if that argument moves, the mask must change with it.
        z.updateState(ProjectListViewState.copy(ProjectViewModel.getState(z), false, null, null, null, null, false, false, false, false,
                null, null, null, null, null, null, null, null, state,
                false, false, null, null, null, false, 0L,
                null, null, null, null, null, false, false,
                false, false, null, false, false, false, -131073, 63));
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each new job carries the same id, flag and view model.
        return new DeleteDialogStateJob(projectId, isOpen, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) { return ((DeleteDialogStateJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE); }

}
