/*
 * Click listener for an ExportDestinationsView. A kind of 0 runs onWindowClosed and then
 * dismissPopup, and any other kind runs onAddEditDestinationClick. The owner's callbacks are read
 * at click time, so callbacks set after the listener was attached are used.
 */
package app.export.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final ExportDestinationsView owner;

    public PopupClickListener(ExportDestinationsView exportDestinationsView, int i) {
        this.kind = i;
        owner = exportDestinationsView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ExportDestinationsView exportDestinationsView = owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(exportDestinationsView, "this$0");
                // onWindowClosed runs while the popup is still showing. The dismissPopup that
                // follows removes the dismiss listener first, so onTouchOutside does not also fire
                // for this close.
                exportDestinationsView.getOnWindowClosed().invoke();
                exportDestinationsView.dismissPopup();
                return;
            default:
                Intrinsics.checkNotNullParameter(exportDestinationsView, "this$0");
                exportDestinationsView.onAddEditDestinationClick.invoke();
                return;
        }
    }
}
