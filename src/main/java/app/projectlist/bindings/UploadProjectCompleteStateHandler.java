/*
 * Turns the upload-complete dialog state into UI. Opened builds and shows an upload-support
 * dialog; Closed dismisses the dialog held in the fragment's optimizeDialog field and clears that
 * field; a state equal to neither does nothing. The dialog's OK button and its dismissal both call
 * the view model's dismissUploadCompleteDialog, through button action 8 and dismiss action 7.
 */
package app.projectlist.bindings;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.helpsettings.UploadProjectCompleteDialogState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadProjectCompleteStateHandler extends Lambda implements Function1 {
    public final ProjectListFragment fragment;

    public UploadProjectCompleteStateHandler(ProjectListFragment projectListFragment) {
        super(1);
        this.fragment = projectListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadProjectCompleteDialogState uploadProjectCompleteDialogState = (UploadProjectCompleteDialogState) obj;
        // Throws on a null state before any comparison.
        Intrinsics.checkNotNullParameter(uploadProjectCompleteDialogState, "uploadProjectCompleteDialogState");
        boolean areEqual = Intrinsics.areEqual(uploadProjectCompleteDialogState, UploadProjectCompleteDialogState.Opened.INSTANCE);
        ProjectListFragment projectListFragment = this.fragment;
        if (areEqual) {
            ProjectListFragment.Companion.getClass();
            FragmentActivity activity = projectListFragment.getActivity();
            // With no attached activity the dialog is not shown.
            if (activity != null) {
                int i = 8;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle);
                dialogBuilder.setTitle(R.string.project_upload_support_title);
                dialogBuilder.setMessage(R.string.project_upload_support_message);
                dialogBuilder.setPositiveButton(R.string.OK, new ProjectListButtonClickListener(projectListFragment, i));
                dialogBuilder.setOnDismissListener(new ProjectListDismissListener(projectListFragment, 7));
                // show() creates and shows the dialog in one step; its result is not stored, so
                // the Closed branch does not reach it through optimizeDialog.
                dialogBuilder.show();
            }
        } else if (Intrinsics.areEqual(uploadProjectCompleteDialogState, UploadProjectCompleteDialogState.Closed.INSTANCE)) {
            AlertDialog deletePresetDialog = projectListFragment.optimizeDialog;
            if (deletePresetDialog != null) {
                deletePresetDialog.dismiss();
            }
            // Cleared even when no dialog was held, so the field is null after every Closed.
            projectListFragment.optimizeDialog = null;
        }
        return Unit.INSTANCE;
    }
}
