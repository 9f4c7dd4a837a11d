/*
 * Routes a click to the owning ImportMediaWindow by kind: 0 resets and dismisses the window, 1
 * invokes the sign-out callback, 2 the download callback, and any other kind the sorting callback.
 * The clicked view is ignored.
 */
package app.ui.importlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final ImportMediaWindow owner;

    public IndexedClickListener(ImportMediaWindow importMediaWindow, int kind) {
        this.kind = kind;
        this.owner = importMediaWindow;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        ImportMediaWindow importMediaWindow = this.owner;
        switch (kind) {
            case 0:
                // Each branch checks that owner is non-null before use, so a listener built with a
                // null window fails on click rather than at construction.
                Intrinsics.checkNotNullParameter(importMediaWindow, "this$0");
                importMediaWindow.resetAndDismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(importMediaWindow, "this$0");
                importMediaWindow.getOnSignOutButtonClick().invoke();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(importMediaWindow, "this$0");
                importMediaWindow.getOnDownloadButtonClick().invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(importMediaWindow, "this$0");
                importMediaWindow.getOnSortingButtonClick().invoke();
                break;
        }
    }
}
