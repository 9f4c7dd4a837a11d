package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads isStubEnabled from a player view state given as its untyped argument.
 */
public final class IsStubEnabledProperty extends PropertyGetter {
    public static final IsStubEnabledProperty INSTANCE = new IsStubEnabledProperty();

    public IsStubEnabledProperty() {
        super(PlayerViewState.class, "isStubEnabled", "isStubEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isStubEnabled;
    }
}
