/*
 * Turns each delete-project dialog state into UI work. An Opened state builds and shows a Material
 * alert dialog for that state's project id. A Closed state dismisses whatever dialog the fragment
 * holds. The fragment's sortingDialog field links the two branches: opening writes it, and closing
 * dismisses it and clears it.
 */
package app.projectlist.bindings;

import androidx.fragment.app.FragmentActivity;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Lambda;

public final class DeleteProjectDialogObserver extends Lambda implements Function1 {
    public final ProjectListFragment fragment;

    public DeleteProjectDialogObserver(ProjectListFragment fragment) {
        // Arity 1 matches the single argument that Function1.invoke receives.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        DeleteProjectDialogState state = (DeleteProjectDialogState) o;
        ProjectListFragment fragment = this.fragment;
        if (state instanceof DeleteProjectDialogState.Opened) {
            long projectId = ((DeleteProjectDialogState.Opened) state).getProjectId();
            FragmentActivity activity = fragment.getActivity();
            // getActivity() is null when the fragment is not attached; the Opened state is then
            // dropped, and no dialog is shown or stored.
            if (activity != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle);
                builder.setTitle(R.string.delete_project_dialog_title);
                builder.setMessage(R.string.delete_project_dialog_message);
                // The confirm listener captures the project id from this state, so confirming acts
                // on the project that opened the dialog.
                builder.setPositiveButton(R.string.Delete, new ProjectDeleteConfirmListener(fragment, projectId));
                builder.setNegativeButton(R.string.Cancel, new ProjectListButtonClickListener(fragment, 3));
                builder.setOnDismissListener(new ProjectListDismissListener(fragment, 3));
                AlertDialog dialog = builder.create();
                dialog.show();
                // Storing the dialog lets a later Closed state find and dismiss it.
                fragment.sortingDialog = dialog;
            }
        } else if (state instanceof DeleteProjectDialogState.Closed) {
            AlertDialog dialog = fragment.sortingDialog;
            // The field is null when nothing was opened, for example when the activity was missing
            // or Closed came first.
            if (dialog != null) {
                dialog.dismiss();
            }
            fragment.sortingDialog = null;
        }
        return Unit.INSTANCE;
    }
}
