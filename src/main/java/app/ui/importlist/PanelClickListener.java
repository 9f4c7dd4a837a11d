/*
 * Turns a click into an action on the owning ImportProjectWindow: kind 0 resets and dismisses it,
 * 1 invokes the sign-out callback, and any other kind invokes the sort callback. The clicked view
 * is not read.
 */
package app.ui.importlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final ImportProjectWindow owner;

    public PanelClickListener(ImportProjectWindow importProjectWindow, int kind) {
        this.kind = kind;
        this.owner = importProjectWindow;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        ImportProjectWindow importProjectWindow = this.owner;
        switch (kind) {
            case 0:
                // Owner is null-checked on each click, so a null window fails here rather than
                // when the listener is built.
                Intrinsics.checkNotNullParameter(importProjectWindow, "this$0");
                importProjectWindow.resetAndDismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(importProjectWindow, "this$0");
                importProjectWindow.getOnSignOutButtonClick().invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(importProjectWindow, "this$0");
                importProjectWindow.getOnSortButtonClick().invoke();
                break;
        }
    }
}
