/*
 * Popup dismiss listener that passes the dismissal of an audio settings popup on to that popup's
 * onTouchOutside callback.
 */
package app.export.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements PopupWindow.OnDismissListener {
    public final int variant;
    public final AudioSettingsPopup popup;

    public DismissHandler(AudioSettingsPopup popup, int variant) {
        this.variant = variant;
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        // The 0 branch and every other variant make the same call, so the value of variant does
        // not change the result.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(this.popup, "this$0");
                this.popup.onTouchOutside.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.popup, "this$0");
                this.popup.onTouchOutside.invoke();
                return;
        }
    }
}
