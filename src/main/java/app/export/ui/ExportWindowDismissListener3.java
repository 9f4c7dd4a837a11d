/*
 * Dismiss listener for ShareExportWindow whose actionId picks the reaction: 0 hands the window to
 * its static onPopupDismissed, and any other id only invokes the window's closed callback.
 */
package app.export.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ExportWindowDismissListener3 implements PopupWindow.OnDismissListener {
    public final int actionId;
    public final ShareExportWindow window;

    public ExportWindowDismissListener3(ShareExportWindow window, int actionId) {
        this.actionId = actionId;
        this.window = window;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.actionId;
        ShareExportWindow shareExportWindow = this.window;
        switch (i) {
            case 0:
                ShareExportWindow.onPopupDismissed(shareExportWindow);
                return;
            // The callback is read from the window at dismissal time, so a callback set after this
            // listener was created is still used.
            default:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                shareExportWindow.getOnWindowClosed().invoke();
                return;
        }
    }
}
