/*
 * Exposes ViewState's isAllCachedSelectProviderWindowOpen value as a property reference through
 * the shared INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class AllCachedSelectProviderWindowOpenProperty extends PropertyReference2 {
    public static final AllCachedSelectProviderWindowOpenProperty INSTANCE = new AllCachedSelectProviderWindowOpenProperty();

    public AllCachedSelectProviderWindowOpenProperty() {
        super(ViewState.class, "isAllCachedSelectProviderWindowOpen", "isAllCachedSelectProviderWindowOpen()Ljava/lang/Boolean;");
    }

    @Override
    public final Object get(Object obj) {
        // The getter signature names java.lang.Boolean, so the value is returned as stored, with
        // no boxing, and a null passes through unchanged.
        return ((ViewState) obj).isAllCachedSelectProviderWindowOpen;
    }
}
