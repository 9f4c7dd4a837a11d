/*
 * A no-argument callback bound to a ProjectInfoWindow, where $$initData picks one action. The
 * actions close the text or name dialog, save the pending notes, or switch the info panel to
 * extended or small view. invoke sends every code to runAction and returns Unit. The notes action
 * reads and then rewrites the window's static pendingNotesState, so that state must be filled
 * before the callback fires.
 */
package app.projectinfo;

import kotlin.jvm.functions.Function0;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoKt;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;

import kotlin.Unit;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import app.model.SizeMode;

public final class InfoWindowActionHandler extends Lambda implements Function0 {
    public final int $$initData;
    public final ProjectInfoWindow window;

    public InfoWindowActionHandler(ProjectInfoWindow window, int initData) {
        super(0);
        this.$$initData = initData;
        this.window = window;
    }

    public final void runAction() {
        int i = $$initData;
        ProjectInfoWindow w = this.window;
        // Codes 0 to 3 are explicit, and any other value, including negatives, shows the small
        // panel.
        switch (i) {
            case 0:
                w.dismissTextDialog();
                return;
            case 1:
                w.dismissNameDialog();
                return;
            case 2: {
                // The notes come from the shared pending state, not from an argument. They update
                // the list entry, whose returned position is redrawn, and then go to
                // onNotesChanged with the window type.
                String notes = ProjectInfoWindow.pendingNotesState.notes;
                w.notifyItemChanged(ProjectInfoKt.changeNotes(w.projectInfoList, notes));
                w.onNotesChanged.invoke(notes, w.infoWindowType);
                // Marks the notes dialog closed while keeping the entered notes
                ProjectInfoWindow.pendingNotesState = ChangeNotesDialogState.copy$default(ProjectInfoWindow.pendingNotesState, false, null, 2);
                AlertDialog dialog = w.notesDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Dropping the reference after dismissal leaves notesDialog null, the same as when
                // no notes dialog is showing.
                w.notesDialog = null;
                return;
            }
            case 3: {
                // The panel-type listener hears of the new mode before the panel is redrawn in it.
                w.getOnPanelTypeChanged().invoke(SizeMode.Extended);
                w.showExtendedInfo(w.projectInfoList);
                return;
            }
            default: {
                w.getOnPanelTypeChanged().invoke(SizeMode.Small);
                ProjectInfoWindow.showSmallInfo(w, w.smallInfo);
                return;
            }
        }
    }

    @Override // callbacks.Callback0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = $$initData;
        // Each branch behaves the same, so the code is only told apart inside runAction.
        switch (i) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
