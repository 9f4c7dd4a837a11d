/*
 * Runs one dialog button action on the project list, chosen by the action number fixed at
 * construction. Each case reads the fragment's ProjectViewModel, or for action 4 its editor view
 * model, and calls one method or starts one job; nothing is kept between clicks. The missing-media
 * dialog uses actions 6 and 7, and the upload-support dialog uses 8.
 */
package app.projectlist.bindings;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import app.editor3.EditorViewModel;
import app.project.CheckMissingMediaCoroutine;
import app.project.ProjectViewModel;
import projects.RemoveSelectedProjectJob;

public final class ProjectListButtonClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog button action this listener performs.
    public final int action;
    public final ProjectListFragment fragment;

    public ProjectListButtonClickListener(ProjectListFragment projectListFragment, int i) {
        this.action = i;
        this.fragment = projectListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        final ProjectListFragment projectListFragment = this.fragment;
        // The clicked button index i is ignored; only action decides what runs.
        switch (this.action) {
            case 0:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                // With no current project the click does nothing; otherwise its id goes to a
                // RemoveSelectedProjectJob started in the view model's coroutine scope with no IO
                // context.
                Project currentProject = ((ProjectViewModel) projectListFragment.getViewModel()).getCurrentProject();
                if (currentProject != null) {
                    ProjectViewModel projectViewModel = (ProjectViewModel) projectListFragment.getViewModel();
                    l3.R0(projectViewModel.coroutineScope, null, null, new RemoveSelectedProjectJob(projectViewModel, currentProject.getId(), null), 3);
                    return;
                }
                return;
            // Same as case 0, so both numbers remove the current project.
            case 1:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                Project currentProject2 = ((ProjectViewModel) projectListFragment.getViewModel()).getCurrentProject();
                if (currentProject2 != null) {
                    ProjectViewModel projectViewModel2 = (ProjectViewModel) projectListFragment.getViewModel();
                    l3.R0(projectViewModel2.coroutineScope, null, null, new RemoveSelectedProjectJob(projectViewModel2, currentProject2.getId(), null), 3);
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
                // setProjectSelected is static and takes the view model as its first argument.
                ProjectViewModel.setProjectSelected((ProjectViewModel) projectListFragment.getViewModel(), false);
                return;
            case 4:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((EditorViewModel) projectListFragment.consolidationViewModel$delegate.getValue()).onDialogClosed();
                return;
            case 5:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).clearPendingDialog();
                return;
            case 6:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ProjectViewModel projectViewModel3 = (ProjectViewModel) projectListFragment.getViewModel();
                // Action 6 is the missing-media dialog's positive button; it starts
                // CheckMissingMediaCoroutine in the view model's scope.
                l3.R0(projectViewModel3.coroutineScope, null, null, new CheckMissingMediaCoroutine(projectViewModel3, null), 3);
                return;
            case 7:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).resetAllState();
                return;
            case 8:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).dismissUploadCompleteDialog();
                return;
            // Every action number above 8, or below 0, lands here.
            default:
                ProjectListFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                ((ProjectViewModel) projectListFragment.getViewModel()).dismissProjectNotExists();
                return;
        }
    }
}
