/*
 * Exposes ViewState's closeApplication flag as a property reference through the shared INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class CloseApplicationProperty extends PropertyReference2 {
    public static final CloseApplicationProperty INSTANCE = new CloseApplicationProperty();

    public CloseApplicationProperty() {
        super(ViewState.class, "closeApplication", "getCloseApplication()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the primitive boolean, matching the Z return in the getter signature.
        return Boolean.valueOf(((ViewState) obj).closeApplication);
    }
}
