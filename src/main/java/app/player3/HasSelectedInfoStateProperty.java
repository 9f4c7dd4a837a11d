package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads hasSelectedInfoState from a player view state given as its untyped argument.
 */
public final class HasSelectedInfoStateProperty extends PropertyGetter {
    public static final HasSelectedInfoStateProperty INSTANCE = new HasSelectedInfoStateProperty();

    public HasSelectedInfoStateProperty() {
        super(PlayerViewState.class, "hasSelectedInfoState", "getHasSelectedInfoState()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).hasSelectedInfoState;
    }
}
