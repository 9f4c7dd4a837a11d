/*
 * Click handler for buttons inside an AlertDialog, with the behaviour picked by caseId. Case 0
 * dismisses the dialog and writes a new ViewState copy to the view model from AppStore. Cases 1 to
 * 5, and any other id, only cancel the dialog.
 */
package app.settings2;

import android.view.View;

import app.fragment.FragmentCompanion;
import androidx.appcompat.app.AlertDialog;
import app.settings2.store.AppStore;

import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids outside 0 to 5 fall into default and behave like 1 to 5.
     */
    public final int caseId;
    /**
     * The dialog this button belongs to; it must be non-null, or the checks in onClick throw.
     */
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog alertDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                // This branch uses dismiss rather than cancel, so any cancel listener on the
                // dialog does not run for this button.
                alertDialog.dismiss();
                SettingsViewModel sharedViewModel = AppStore.get();
                SettingsViewModel settingsViewModel = AppStore.get();
                // These copy arguments are the same as those in the valid-support-code branch of
                // SupportCodeEditorListener, so this button applies the same state change as an
                // accepted code.
                settingsViewModel.setState(ViewState.copy$default((ViewState) settingsViewModel.getState(), false, false, false, null, null, null, 0, null, null, null, null, null, null, false, false, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, 0, null, null, null, null, false, false, false, null, null, null, null, false, false, null, false, null, false, false, false, null, null, null, null, null, false, null, false, false, false, false, null, true, null, null, false, -1, -1, 117));
                return;
            }
            case 1: {
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                // Cancel runs the dialog's cancel listener, if one is set, and then dismisses the
                // dialog.
                alertDialog.cancel();
                return;
            }
            case 2: {
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                alertDialog.cancel();
                return;
            }
            case 3: {
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                alertDialog.cancel();
                return;
            }
            case 4: {
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                alertDialog.cancel();
                return;
            }
            case 5: {
                FragmentCompanion companion = ProjectListFragment.Companion;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                alertDialog.cancel();
                return;
            }
            default: {
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                alertDialog.cancel();
                return;
            }
        }
    }
}
