/*
 * A singleton property reference for the boolean isForwardControlEnabled of ViewState. get returns
 * the field boxed as a Boolean, and a non-ViewState argument fails the cast.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class IsForwardControlEnabledReference extends PropertyReference2 {
    public static final IsForwardControlEnabledReference INSTANCE = new IsForwardControlEnabledReference();

    public IsForwardControlEnabledReference() {
        super(ViewState.class, "isForwardControlEnabled", "isForwardControlEnabled()Z");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).isForwardControlEnabled;
    }
}
