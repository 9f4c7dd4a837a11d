/*
 * Callback that sets the selection popup focusable and re-enables outside touch on the owner
 * ExportInfoWindow's popup.
 */
package app.export.ui;

import kotlin.jvm.internal.Lambda;
import app.export.files.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.singleselect.SingleSelectionPopup;

public final class FocusWindowOnReset extends Lambda implements Function0 {
    public final SingleSelectionPopup window;
    public final ExportInfoWindow owner;

    public FocusWindowOnReset(SingleSelectionPopup singleSelectionPopup, ExportInfoWindow exportInfoWindow) {
        super(0);
        this.window = singleSelectionPopup;
        this.owner = exportInfoWindow;
    }

    @Override
    public final Object invoke() {
        this.window.setFocusable(true);
        // The second step targets the owner's popup, not the selector; the body matches
        // FocusWindowOnOpen and FocusWindowOnShow line for line.
        ViewExtensionsKt.setOutsideTouchableAndUpdate(this.owner.popupWindow, true);
        return Unit.INSTANCE;
    }
}
