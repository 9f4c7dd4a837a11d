/*
 * A Runnable bound to a ProjectInfoWindow that reopens one of three edit dialogs, chosen by
 * $$initData. Code 0 reopens the name dialog, 1 the notes dialog, and any other code the
 * layer-text dialog. Each dialog starts from the text in the matching static pending state on
 * ProjectInfoWindow. That state has to be set beforehand, as InfoWindowTextHandler and
 * MediaEventHandler set it.
 */
package app.projectinfo;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;

import app.model.SizeMode;

public final class InfoWindowRunnable implements Runnable {
    public final int $$initData;
    public final ProjectInfoWindow window;

    public InfoWindowRunnable(ProjectInfoWindow window, int initData) {
        this.$$initData = initData;
        this.window = window;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = $$initData;
        ProjectInfoWindow w = this.window;
        switch (i) {
            case 0: {
                SizeMode sizeMode = ProjectInfoWindow.infoViewMode;
                // Throws if the window reference is null, before any dialog is shown.
                Intrinsics.checkNotNullParameter(w, "this$0");
                w.showNameDialog(ProjectInfoWindow.pendingNameState.projectName);
                return;
            }
            case 1: {
                SizeMode sizeMode2 = ProjectInfoWindow.infoViewMode;
                Intrinsics.checkNotNullParameter(w, "this$0");
                w.showNotesDialog(ProjectInfoWindow.pendingNotesState.notes);
                return;
            }
            default: {
                SizeMode sizeMode3 = ProjectInfoWindow.infoViewMode;
                Intrinsics.checkNotNullParameter(w, "this$0");
                w.showTextDialog(ProjectInfoWindow.pendingTextState.text);
                return;
            }
        }
    }
}
