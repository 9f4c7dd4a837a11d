package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads areForwardControlsEnabled from a player view state given as its untyped argument.
 */
public final class AreForwardControlsEnabledProperty extends PropertyGetter {
    public static final AreForwardControlsEnabledProperty INSTANCE = new AreForwardControlsEnabledProperty();

    public AreForwardControlsEnabledProperty() {
        super(PlayerViewState.class, "areForwardControlsEnabled", "getAreForwardControlsEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).areForwardControlsEnabled;
    }
}
