/*
 * Exposes ViewState's deleteProjectsListWindowState as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class DeleteProjectsListWindowStateProperty extends PropertyReference2 {
    public static final DeleteProjectsListWindowStateProperty INSTANCE = new DeleteProjectsListWindowStateProperty();

    public DeleteProjectsListWindowStateProperty() {
        super(ViewState.class, "deleteProjectsListWindowState", "getDeleteProjectsListWindowState()Lcom/pelnodor/luma/ui/custom/helpsettings/models/DeleteProjectsListWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the window state object unchanged after casting the argument to ViewState.
        return ((ViewState) obj).deleteProjectsListWindowState;
    }
}
