package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads areBackControlsEnabled from a player view state given as its untyped argument.
 */
public final class AreBackControlsEnabledProperty extends PropertyGetter {
    public static final AreBackControlsEnabledProperty INSTANCE = new AreBackControlsEnabledProperty();

    public AreBackControlsEnabledProperty() {
        super(PlayerViewState.class, "areBackControlsEnabled", "getAreBackControlsEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).areBackControlsEnabled;
    }
}
