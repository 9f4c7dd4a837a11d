/*
 * Handles the confirming button of a delete dialog for one project. It first closes the editor
 * view model's dialog, then starts a ProjectCacheRemover job for the stored project id in the
 * project view model's coroutine scope.
 */
package app.projectlist.bindings;

import app.editor3.EditorViewModel;
import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import app.project.ProjectCacheRemover;
import app.project.ProjectViewModel;

public final class ProjectDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ProjectListFragment fragment;
    /**
     * Fixed at construction, so the job targets this id even if the current project changes before
     * the click.
     */
    public final long projectId;

    public ProjectDeleteConfirmListener(ProjectListFragment projectListFragment, long j) {
        this.fragment = projectListFragment;
        this.projectId = j;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProjectListFragment.Companion.getClass();
        ProjectListFragment projectListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
        ((EditorViewModel) projectListFragment.consolidationViewModel.getValue()).onDialogClosed();
        ProjectViewModel projectViewModel = (ProjectViewModel) projectListFragment.getViewModel();
        // Passes the view model's IO context, unlike the removal paths in
        // ProjectListButtonClickListener, which pass none.
        l3.R0(projectViewModel.coroutineScope, projectViewModel.getIoContext(), null, new ProjectCacheRemover(projectViewModel, this.projectId, null), 2);
    }
}
