/*
 * Exposes ViewState's isUnusedCachedSelectProviderWindowOpen value as a property reference through
 * the shared INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class IsUnusedCachedSelectProviderWindowOpenProperty extends PropertyReference2 {
    public static final IsUnusedCachedSelectProviderWindowOpenProperty INSTANCE = new IsUnusedCachedSelectProviderWindowOpenProperty();

    public IsUnusedCachedSelectProviderWindowOpenProperty() {
        super(ViewState.class, "isUnusedCachedSelectProviderWindowOpen", "isUnusedCachedSelectProviderWindowOpen()Ljava/lang/Boolean;");
    }

    @Override
    public final Object get(Object obj) {
        // The getter signature names java.lang.Boolean, so the value is returned as stored, with
        // no boxing, and a null passes through.
        return ((ViewState) obj).isUnusedCachedSelectProviderWindowOpen;
    }
}
