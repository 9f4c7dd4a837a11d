/*
 * Handles the back-press cancel of the activity's dialogs: caseId 0 sends ExportCompletedEffect to
 * the export view model, and any other id sends ResetEffect to the main view model.
 */
package app.diagnostics;

import android.content.DialogInterface;

import app.exportimport.ExportCompletedEffect;

import com.pelnodor.luma.ui.main.MainActivity;

public final class MainActivityCancelListener implements DialogInterface.OnCancelListener {

    public final int caseId;

    public final MainActivity activity;

    public MainActivityCancelListener(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // MainActivityTask attaches id 0 to the export dialog and id 1 to the download dialog.
        switch (caseId) {
            case 0:
                ((MainActivity) activity).getExportViewModel().sendEvent(ExportCompletedEffect.INSTANCE);
                return;
            default:
                ((MainActivity) activity).getMainViewModel().sendEvent(ResetEffect.INSTANCE);
        }
    }
}
