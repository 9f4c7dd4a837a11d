/*
 * Forwards a popup's dismissal to the settings view's onTouchOutside callback.
 */
package app.export.ui;

import android.widget.PopupWindow;

public final class ExportWindowDismissListener2 implements PopupWindow.OnDismissListener {

    public final ExportSettingsView owner;
    public final int kind;

    public ExportWindowDismissListener2(ExportSettingsView exportSettingsView, int i) {
        this.kind = i;
        this.owner = exportSettingsView;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ExportSettingsView exportSettingsView;
        // Both branches do the same thing, so the kind value does not change behaviour.
        switch (this.kind) {
            case 0:
                exportSettingsView = this.owner;
                exportSettingsView.onTouchOutside.invoke();
                break;
            default:
                exportSettingsView = this.owner;
                exportSettingsView.onTouchOutside.invoke();
                break;
        }
    }
}
