/*
 * Property reference to the areBackControlsEnabled flag of PlayerViewState, exposed as the single
 * INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AreBackControlsEnabledProperty extends PropertyReference1Impl {
    public static final AreBackControlsEnabledProperty INSTANCE = new AreBackControlsEnabledProperty();

    public AreBackControlsEnabledProperty() {
        // The descriptor ends in Z, the JVM code for a boolean return, and names a getter with no
        // arguments.
        super(PlayerViewState.class, "areBackControlsEnabled", "getAreBackControlsEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).areBackControlsEnabled;
    }
}
