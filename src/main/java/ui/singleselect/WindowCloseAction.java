/*
 * Close-button action for the popup's title views: invoke dismisses the popup and returns Unit.
 * setUpTitle creates it with caseId 0 for the regular layout and 1 for the small one. Every path
 * through the nested switches calls the same dismiss, so caseId has no effect on what happens.
 */
package ui.singleselect;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class WindowCloseAction extends Lambda implements Function0 {
    public final int caseId;
    public final SingleSelectionPopup popup;

    public WindowCloseAction(SingleSelectionPopup singleSelectionPopup, int i) {
        super(0);
        this.caseId = i;
        this.popup = singleSelectionPopup;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                switch (this.caseId) {
                    case 0:
                        this.popup.dismiss();
                        break;
                    default:
                        this.popup.dismiss();
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (this.caseId) {
                    case 0:
                        this.popup.dismiss();
                        break;
                    default:
                        this.popup.dismiss();
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
