/*
 * Dismiss listener tied to an ExportInfoWindow. Both branches of the kind switch call the window's
 * onTouchOutside, so the kind value does not change the result. The field is read at dismiss time,
 * so the callback in place at that moment is the one that runs.
 */
package app.export.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final ExportInfoWindow owner;

    public OwnerDismissListener(ExportInfoWindow exportInfoWindow, int i) {
        this.kind = i;
        owner = exportInfoWindow;
    }

    @Override
    public final void onDismiss() {
        int i = this.kind;
        ExportInfoWindow exportInfoWindow = owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(exportInfoWindow, "this$0");
                exportInfoWindow.onTouchOutside.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(exportInfoWindow, "this$0");
                exportInfoWindow.onTouchOutside.invoke();
                return;
        }
    }
}
