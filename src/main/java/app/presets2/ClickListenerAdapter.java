/*
 * Routes a click in a user preset menu to the menu's rename, share or delete callback, chosen by
 * the selector given at construction, and then closes the menu's popup. One class serves all three
 * items, so each item gets its own instance with its own selector.
 */
package app.presets2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int windowType;
    public final UserPresetMenu windowReference;

    public ClickListenerAdapter(UserPresetMenu userPresetMenu, int type) {
        this.windowType = type;
        this.windowReference = userPresetMenu;
    }

    @Override
    public final void onClick(View view) {
        int type = this.windowType;
        UserPresetMenu owner = this.windowReference;
        // Selector 0 renames and 1 shares; any other value, not just 2, deletes. Each branch
        // passes the menu's current filterIndex and userFilterName to the callback before
        // dismissing, so the callback runs while the popup is still showing.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onRename.invoke(owner.filterIndex, owner.userFilterName);
                owner.popupWindow.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onShare.invoke(owner.filterIndex, owner.userFilterName);
                owner.popupWindow.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onDelete.invoke(owner.filterIndex, owner.userFilterName);
                owner.popupWindow.dismiss();
                return;
        }
    }
}
