package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads isFullScreenMode from a player view state given as its untyped argument.
 */
public final class IsFullScreenModeProperty extends PropertyGetter {
    public static final IsFullScreenModeProperty INSTANCE = new IsFullScreenModeProperty();

    public IsFullScreenModeProperty() {
        super(PlayerViewState.class, "isFullScreenMode", "isFullScreenMode()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isFullScreenMode;
    }
}
