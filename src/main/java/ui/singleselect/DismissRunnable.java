package ui.singleselect;

import com.google.gson.internal.r_2;

/**
 * Runnable that closes the popup; both cases do the same thing, so caseId only tells the posting
 * sites apart.
 */
public final class DismissRunnable implements Runnable {
    public final int caseId;
    public final SingleSelectionPopup popup;

    public DismissRunnable(SingleSelectionPopup singleSelectionPopup, int i) {
        this.caseId = i;
        this.popup = singleSelectionPopup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                SingleSelectionPopup singleSelectionPopup = this.popup;
                r_2.m(singleSelectionPopup, "this$0");
                singleSelectionPopup.dismiss();
                break;
            default:
                SingleSelectionPopup singleSelectionPopup2 = this.popup;
                r_2.m(singleSelectionPopup2, "this$0");
                singleSelectionPopup2.dismiss();
                break;
        }
    }
}
