/*
 * Exposes ViewState's confirmChangeFrameRateDialogState as a property reference;
 * ConfirmChangeFrameRateDialogHandler acts on the Opened variant of this state type.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class ConfirmChangeFrameRateDialogStateProperty extends PropertyReference2 {
    public static final ConfirmChangeFrameRateDialogStateProperty INSTANCE = new ConfirmChangeFrameRateDialogStateProperty();

    public ConfirmChangeFrameRateDialogStateProperty() {
        super(ViewState.class, "confirmChangeFrameRateDialogState", "getConfirmChangeFrameRateDialogState()Lcom/pelnodor/luma/domain/entity/project/duplicate/ConfirmChangeFrameRateDialogState;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the state object unchanged after the cast to ViewState.
        return ((ViewState) obj).confirmChangeFrameRateDialogState;
    }
}
