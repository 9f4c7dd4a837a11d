/*
 * Shows or dismisses the delete-project confirmation dialog to match the DeleteProjectDialogState
 * it receives. An Opened state builds a dialog for that state's project id and stores it in the
 * window's onDuckingRequested field. A Closed state dismisses whatever that field holds and then
 * clears it. That field is the only state the two branches share; any other state is ignored, and
 * the result is Unit.
 */
package app.settings2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import app.ui.DialogActionListener;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AppCompatActivity;

public final class DeleteProjectDialogHandler extends Lambda implements Function1 {

    public final HelpAndSettingsWindow settingsView;

    public DeleteProjectDialogHandler(HelpAndSettingsWindow helpAndSettingsWindow) {
        // Arity 1: the handler is used as a one-argument Kotlin function.
        super(1);
        this.settingsView = helpAndSettingsWindow;
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        DeleteProjectDialogState deleteProjectDialogState = (DeleteProjectDialogState) p0;
        // A null state throws here before either branch runs.
        Intrinsics.checkNotNullParameter(deleteProjectDialogState, "state");
        boolean z = deleteProjectDialogState instanceof DeleteProjectDialogState.Opened;
        HelpAndSettingsWindow helpAndSettingsWindow = this.settingsView;
        if (z) {
            // The id is captured by the positive button's ProjectActionClickListener.
            long projectId = ((DeleteProjectDialogState.Opened) deleteProjectDialogState).getProjectId();
            Context context = helpAndSettingsWindow.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Without an activity nothing is shown and the stored field keeps its previous value.
            AppCompatActivity findActivity = HelpAndSettingsWindow.findActivity(context);
            if (findActivity != null) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(findActivity, R.style.HelpAndSettingsDialogStyle);
                dialogBuilder.setTitle(R.string.delete_project_dialog_title);
                dialogBuilder.setMessage(R.string.delete_project_dialog_message);
                dialogBuilder.setPositiveButton(R.string.Delete, new ProjectActionClickListener(projectId));
                dialogBuilder.setNegativeButton(R.string.Cancel, new DialogActionListener(12));
                dialogBuilder.setOnCancelListener(new DialogClickListener(4));
                // create() is used instead of show() on the builder so the dialog instance can be
                // kept.
                AlertDialog create = dialogBuilder.create();
                create.show();
                // Stored for the Closed branch; a second Opened replaces the reference without
                // dismissing the earlier dialog.
                helpAndSettingsWindow.onDuckingRequested = create;
            }
        } else if (deleteProjectDialogState instanceof DeleteProjectDialogState.Closed) {
            // Dismissal is skipped when nothing is stored, and the field is cleared either way, so
            // a repeated Closed does nothing.
            AlertDialog deletePresetDialog = helpAndSettingsWindow.onDuckingRequested;
            if (deletePresetDialog != null) {
                deletePresetDialog.dismiss();
            }
            helpAndSettingsWindow.onDuckingRequested = null;
        }
        return Unit.INSTANCE;
    }
}
