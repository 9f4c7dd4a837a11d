/*
 * Runs when a picker opened by MovieSettingsClickListener is dismissed, and makes the owner's
 * popup window outside-touchable again through ViewExtensionsKt. The action code, 0 to 4, records
 * which picker created it, but every code ends in the same call in both restoreOutsideTouchable
 * and invoke.
 */
package app.export.ui;

import app.export.files.ViewExtensionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PopupDismissAction extends Lambda implements Function0 {

    public final int action;

    public final MovieSettingsView owner;

    public PopupDismissAction(MovieSettingsView view, int action) {
        super(0);
        this.action = action;
        this.owner = view;
    }

    public final void restoreOutsideTouchable() {
        switch (this.action) {
            case 0:
                ViewExtensionsKt.setOutsideTouchableAndUpdate(this.owner.popupWindow, true);
                return;
            case 1:
                ViewExtensionsKt.setOutsideTouchableAndUpdate(this.owner.popupWindow, true);
                return;
            case 2:
                ViewExtensionsKt.setOutsideTouchableAndUpdate(this.owner.popupWindow, true);
                return;
            case 3:
                ViewExtensionsKt.setOutsideTouchableAndUpdate(this.owner.popupWindow, true);
                return;
            default:
                ViewExtensionsKt.setOutsideTouchableAndUpdate(this.owner.popupWindow, true);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.action) {

            case 0:
            case 1:
            case 2:
            case 3:
            default:
                this.restoreOutsideTouchable();
                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }
}
