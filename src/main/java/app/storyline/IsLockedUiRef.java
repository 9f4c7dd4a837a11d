package app.storyline;

import app.player4.PlayerViewState;
import references.PropertyRef;

/**
 * Property reference that reads the boolean isLockedUI from a PlayerViewState.
 */
public final class IsLockedUiRef extends PropertyRef {
    public static final IsLockedUiRef INSTANCE = new IsLockedUiRef();

    public IsLockedUiRef() {
        super(PlayerViewState.class, "isLockedUI", "isLockedUI()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isLockedUI;
    }
}
