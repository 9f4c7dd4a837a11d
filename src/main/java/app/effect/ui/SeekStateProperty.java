/*
 * Property reference to PlayerViewState's seekState: get casts its argument to PlayerViewState and
 * returns that field, throwing ClassCastException for any other type.
 */
package app.effect.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class SeekStateProperty extends PropertyReference2 {
    public static final SeekStateProperty INSTANCE;

    static {
        INSTANCE = new SeekStateProperty();
    }

    public SeekStateProperty() {
        super(PlayerViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;");
    }

    @Override
    public final Object get(Object state) {
        return ((PlayerViewState) state).seekState;
    }
}
