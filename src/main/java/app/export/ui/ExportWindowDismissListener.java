/*
 * Forwards a popup's dismissal to the owning MovieSettingsView's onTouchOutside callback; every
 * kind makes the same call.
 */
package app.export.ui;

import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class ExportWindowDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final MovieSettingsView owner;

    public ExportWindowDismissListener(MovieSettingsView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0: {
                // The null check on the owner throws before onTouchOutside is read.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onTouchOutside.invoke();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onTouchOutside.invoke();
                return;
            }
        }
    }
}
