/*
 * Dismiss listener for the ExportDestinationsView popup. Whatever the kind, it calls the view's
 * onTouchOutside. The field is read at dismiss time, so a callback set after this listener was
 * installed is the one that runs.
 */
package app.export.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final ExportDestinationsView owner;

    public PopupDismissListener(ExportDestinationsView exportDestinationsView, int i) {
        this.kind = i;
        owner = exportDestinationsView;
    }

    @Override
    public final void onDismiss() {
        int i = this.kind;
        ExportDestinationsView exportDestinationsView = owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(exportDestinationsView, "this$0");
                exportDestinationsView.onTouchOutside.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(exportDestinationsView, "this$0");
                exportDestinationsView.onTouchOutside.invoke();
                return;
        }
    }
}
