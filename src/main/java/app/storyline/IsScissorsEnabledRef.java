package app.storyline;

import app.player4.PlayerViewState;
import references.PropertyRef;

/**
 * Property reference that reads the boolean isScissorsEnabled from a PlayerViewState.
 */
public final class IsScissorsEnabledRef extends PropertyRef {
    public static final IsScissorsEnabledRef INSTANCE = new IsScissorsEnabledRef();

    public IsScissorsEnabledRef() {
        super(PlayerViewState.class, "isScissorsEnabled", "isScissorsEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isScissorsEnabled;
    }
}
