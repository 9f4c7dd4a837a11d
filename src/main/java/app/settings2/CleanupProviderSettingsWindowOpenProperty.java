/*
 * Exposes ViewState's isCleanupProviderSettingsWindowOpen value as a property reference through
 * the shared INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class CleanupProviderSettingsWindowOpenProperty extends PropertyReference2 {
    public static final CleanupProviderSettingsWindowOpenProperty INSTANCE = new CleanupProviderSettingsWindowOpenProperty();

    public CleanupProviderSettingsWindowOpenProperty() {
        super(ViewState.class, "isCleanupProviderSettingsWindowOpen", "isCleanupProviderSettingsWindowOpen()Ljava/lang/Boolean;");
    }

    @Override
    public final Object get(Object obj) {
        // The getter signature names java.lang.Boolean, so the value is returned as stored, with
        // no boxing, and a null passes through.
        return ((ViewState) obj).isCleanupProviderSettingsWindowOpen;
    }
}
