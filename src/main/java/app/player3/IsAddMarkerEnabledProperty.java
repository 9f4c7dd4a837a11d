/*
 * Property reference to the isAddMarkerEnabled flag of PlayerViewState, used via INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsAddMarkerEnabledProperty extends PropertyReference1Impl {
    public static final IsAddMarkerEnabledProperty INSTANCE = new IsAddMarkerEnabledProperty();

    public IsAddMarkerEnabledProperty() {
        super(PlayerViewState.class, "isAddMarkerEnabled", "isAddMarkerEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a receiver of another type throws ClassCastException.
        return ((PlayerViewState) obj).isAddMarkerEnabled;
    }
}
