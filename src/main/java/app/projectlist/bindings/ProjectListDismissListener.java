/*
 * Runs one cleanup when a project-list dialog is dismissed, chosen by the action number fixed at
 * construction. Each case reads the fragment's ProjectViewModel, or for action 4 its editor view
 * model, and calls one or two methods. The missing-media dialog uses action 6 and the
 * upload-support dialog uses 7, so when one of their buttons closes the dialog, both the
 * ProjectListButtonClickListener action and this cleanup run.
 */
package app.projectlist.bindings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import app.editor3.EditorViewModel;
import app.project.ProjectViewModel;

public final class ProjectListDismissListener implements DialogInterface.OnDismissListener {
    // Selects which dialog dismiss action this listener performs.
    public final int action;
    public final ProjectListFragment fragment;

    public ProjectListDismissListener(ProjectListFragment projectListFragment, int i) {
        this.action = i;
        this.fragment = projectListFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        final ProjectListFragment projectListFragment = this.fragment;
        switch (this.action) {
            case 0:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                // Reselects the current project by its id after the dialog closes; with no current
                // project nothing happens.
                Project currentProject = ((ProjectViewModel) projectListFragment.getViewModel()).getCurrentProject();
                if (currentProject != null) {
                    ((ProjectViewModel) projectListFragment.getViewModel()).selectProject(currentProject.getId());
                    return;
                }
                return;
            // Identical to case 0.
            case 1:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                Project currentProject2 = ((ProjectViewModel) projectListFragment.getViewModel()).getCurrentProject();
                if (currentProject2 != null) {
                    ((ProjectViewModel) projectListFragment.getViewModel()).selectProject(currentProject2.getId());
                    return;
                }
                return;
            case 2:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).resetDeleteProjectState();
                return;
            case 3:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                // Same call as ProjectListButtonClickListener action 3, made here whichever way
                // the dialog went away.
                ProjectViewModel.setProjectSelected((ProjectViewModel) projectListFragment.getViewModel(), false);
                return;
            case 4:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((EditorViewModel) projectListFragment.consolidationViewModel$delegate.getValue()).onDialogClosed();
                return;
            case 5:
                ProjectListFragment.Companion.getClass();
                // Both the rename flag and the pending dialog are reset on every dismissal,
                // whichever button closed the dialog.
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).setRenameDialogVisible(false);
                ((ProjectViewModel) projectListFragment.getViewModel()).clearPendingDialog();
                return;
            case 6:
                ProjectListFragment.Companion.getClass();
                // Action 6 closes the missing-media dialog: it marks settings closed and calls
                // resetAllState, which that dialog's cancel button has already called.
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).setSettingsOpen(false);
                ((ProjectViewModel) projectListFragment.getViewModel()).resetAllState();
                return;
            case 7:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).dismissUploadCompleteDialog();
                return;
            case 8:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).dismissProjectNotExists();
                return;
            // Any number above 8, or below 0, dismisses all dialogs, the same call
            // ProjectListCancelListener makes for action 0.
            default:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).dismissDialogs();
                return;
        }
    }
}
