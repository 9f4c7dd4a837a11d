/*
 * Property reference for isTrimming on the storyline ViewState, shared as INSTANCE. get casts its
 * argument to that ViewState and returns the flag as a Boolean.
 */
package app.player3;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TrimmingProperty extends PropertyReference1Impl {
    public static final TrimmingProperty INSTANCE = new TrimmingProperty();

    public TrimmingProperty() {
        super(ViewState.class, "isTrimming", "isTrimming()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isTrimming);
    }
}
