/*
 * Property reference to the areForwardControlsEnabled flag of PlayerViewState, used through
 * INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AreForwardControlsEnabledProperty extends PropertyReference1Impl {
    public static final AreForwardControlsEnabledProperty INSTANCE = new AreForwardControlsEnabledProperty();

    public AreForwardControlsEnabledProperty() {
        super(PlayerViewState.class, "areForwardControlsEnabled", "getAreForwardControlsEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get returns the field value as an Object, so callers cast it back; a non-PlayerViewState
        // receiver throws ClassCastException.
        return ((PlayerViewState) obj).areForwardControlsEnabled;
    }
}
