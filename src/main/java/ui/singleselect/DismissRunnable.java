/*
 * Closes a SingleSelectionPopup when run; FieldSelectionListener posts it to the main looper 150
 * ms after an item is picked. Both caseId branches call dismiss the same way, so caseId only
 * records which layout the selection came from.
 */
package ui.singleselect;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(singleSelectionPopup, "this$0");
                singleSelectionPopup.dismiss();
                break;
            default:
                SingleSelectionPopup singleSelectionPopup2 = this.popup;
                Intrinsics.checkNotNullParameter(singleSelectionPopup2, "this$0");
                singleSelectionPopup2.dismiss();
                break;
        }
    }
}
