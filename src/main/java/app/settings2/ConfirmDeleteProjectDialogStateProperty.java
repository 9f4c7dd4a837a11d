/*
 * Exposes ViewState's confirmDeleteProjectDialogState, a DeleteProjectDialogState whose Opened and
 * Closed variants DeleteProjectDialogHandler acts on, as a property reference.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class ConfirmDeleteProjectDialogStateProperty extends PropertyReference2 {
    public static final ConfirmDeleteProjectDialogStateProperty INSTANCE = new ConfirmDeleteProjectDialogStateProperty();

    public ConfirmDeleteProjectDialogStateProperty() {
        super(ViewState.class, "confirmDeleteProjectDialogState", "getConfirmDeleteProjectDialogState()Lcom/pelnodor/luma/domain/entity/project/delete/DeleteProjectDialogState;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the state object unchanged after the cast to ViewState.
        return ((ViewState) obj).confirmDeleteProjectDialogState;
    }
}
