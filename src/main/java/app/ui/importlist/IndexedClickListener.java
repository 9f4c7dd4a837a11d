package app.ui.importlist;

import android.view.View;

import com.google.gson.internal.r_2;

/**
 * One click-listener class serves several buttons of ImportMediaWindow, chosen by kind. 0
 * dismisses, 1 signs out and 2 downloads; any other value triggers sorting.
 */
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
                r_2.m(importMediaWindow, "this$0");
                importMediaWindow.resetAndDismiss();
                break;
            case 1:
                r_2.m(importMediaWindow, "this$0");
                importMediaWindow.getOnSignOutButtonClick().invoke();
                break;
            case 2:
                r_2.m(importMediaWindow, "this$0");
                importMediaWindow.getOnDownloadButtonClick().invoke();
                break;
            default:
                r_2.m(importMediaWindow, "this$0");
                importMediaWindow.getOnSortingButtonClick().invoke();
                break;
        }
    }
}
