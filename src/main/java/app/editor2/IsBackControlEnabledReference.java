/*
 * A singleton property reference that reads the boolean isBackControlEnabled from ViewState. get
 * casts its argument, so anything other than a ViewState throws ClassCastException.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class IsBackControlEnabledReference extends PropertyReference2 {
    public static final IsBackControlEnabledReference INSTANCE = new IsBackControlEnabledReference();

    public IsBackControlEnabledReference() {
        super(ViewState.class, "isBackControlEnabled", "isBackControlEnabled()Z");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).isBackControlEnabled;
    }
}
