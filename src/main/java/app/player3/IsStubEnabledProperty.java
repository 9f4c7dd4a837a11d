/*
 * Property reference to the isStubEnabled flag of PlayerViewState, accessed via INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsStubEnabledProperty extends PropertyReference1Impl {
    public static final IsStubEnabledProperty INSTANCE = new IsStubEnabledProperty();

    public IsStubEnabledProperty() {
        super(PlayerViewState.class, "isStubEnabled", "isStubEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get reads the field without going through the getter named in the constructor.
        return ((PlayerViewState) obj).isStubEnabled;
    }
}
