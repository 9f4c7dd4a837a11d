/*
 * Handles cancellation of a project-list dialog, chosen by the action number. Action 0 only
 * dismisses the view model's dialogs. Every other number starts a ProjectRefreshJob, passes the
 * secondary coroutine scope to l3.q when there is one, clears one flag in the view state, and has
 * the editor view model restore its own current state.
 */
package app.projectlist.bindings;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import app.async.ContextScope;
import app.project.ProjectListViewState;
import app.project.ProjectRefreshJob;
import app.project.ProjectViewModel;

public final class ProjectListCancelListener implements DialogInterface.OnCancelListener {
    // Selects which dialog cancel action this listener performs.
    public final int action;
    public final ProjectListFragment fragment;

    public ProjectListCancelListener(ProjectListFragment projectListFragment, int i) {
        this.action = i;
        this.fragment = projectListFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ProjectListFragment projectListFragment = this.fragment;
        switch (this.action) {
            case 0:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).dismissDialogs();
                return;
            default:
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ProjectViewModel projectViewModel = (ProjectViewModel) projectListFragment.getViewModel();
                ProjectRefreshJob builder = new ProjectRefreshJob(projectViewModel, null);
                l3.R0(projectViewModel.coroutineScope, null, null, builder, 3);
                // coroutineScope2 may be null, and then the call is skipped.
                ContextScope contextScope = projectViewModel.coroutineScope2;
                if (contextScope != null) {
                    l3.q(contextScope, null);
                }
                // copy$default keeps every field whose bit is set in its masks. -524289 has every
                // bit set except bit 19 (524288 = 2^19), so only the twentieth argument, false,
                // replaces its field. The second mask, 63, keeps the last six fields.
                projectViewModel.setViewState(ProjectListViewState.copy$default((ProjectListViewState) projectViewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L,
                        null, null, null, null, null, false, false, false, false, null, false, false, false,
                        -524289, 63));
                // Passes the editor view model's own state back to restoreState, so it reapplies
                // what it already holds.
                projectListFragment.getConsolidationViewModel().restoreState(projectListFragment.getConsolidationViewModel().getState());
                return;
        }
    }
}
