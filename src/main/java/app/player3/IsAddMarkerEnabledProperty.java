package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads isAddMarkerEnabled from a player view state given as its untyped argument.
 */
public final class IsAddMarkerEnabledProperty extends PropertyGetter {
    public static final IsAddMarkerEnabledProperty INSTANCE = new IsAddMarkerEnabledProperty();

    public IsAddMarkerEnabledProperty() {
        super(PlayerViewState.class, "isAddMarkerEnabled", "isAddMarkerEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isAddMarkerEnabled;
    }
}
