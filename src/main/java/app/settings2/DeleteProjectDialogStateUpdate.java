/*
 * Suspend lambda that opens or closes the delete-project dialog by writing a new
 * DeleteProjectDialogState into the settings view state. The scope argument is ignored, because
 * create copies only the constructor values into the new instance. A close always goes ahead,
 * while an open needs a project; once the state is chosen, it is written back through setViewState
 * on a copy of the current view state.
 */
package app.settings2;

import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState;

import app.project.delete.DeleteProjectItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DeleteProjectDialogStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final DeleteProjectItem project;
    public final SettingsViewModel owner;

    public DeleteProjectDialogStateUpdate(boolean enabled, DeleteProjectItem project, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.project = project;
        this.owner = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteProjectDialogStateUpdate(this.enabled, this.project, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteProjectDialogStateUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        DeleteProjectDialogState opened;
        // For example, enabled true with a project whose projectId is 7 gives Opened(7), while
        // enabled false gives Closed even when a project is set.
        if (this.enabled) {
            DeleteProjectItem deleteProjectItem = this.project;
            if (deleteProjectItem == null) {
                // Opening with no project returns early and leaves the view state untouched.
                return unit;
            }
            opened = new DeleteProjectDialogState.Opened(deleteProjectItem.projectId);
        } else {
            opened = DeleteProjectDialogState.Closed.INSTANCE;
        }
        SettingsViewModel settingsViewModel = this.owner;
        // copy$default keeps every field whose mask bit is set; -1 and 127 keep every field in
        // their words and -134217729 clears a single bit, so only the dialog state argument
        // replaces its current value and every other placeholder here is ignored.
        settingsViewModel.setViewState(ViewState.copy$default(SettingsViewModel.getState(settingsViewModel), false, false, false, null, null, null, 0, null, null, null, null, null, null, false, false, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, 0, null, null, null, null, false, false, false, null, null, null, null, false, false, null, false, null, false, false, false, null, null, null, null, opened, false, null, false, false, false, false, null, false, null, null, false, -1, -134217729, 127));
        return unit;
    }
}
