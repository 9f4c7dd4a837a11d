/*
 * Property reference to PlayerViewState's frameThumbMap: get casts its argument to PlayerViewState
 * and returns the map field, throwing ClassCastException for any other type.
 */
package app.effect.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class FrameThumbMapProperty extends PropertyReference2 {
    public static final FrameThumbMapProperty INSTANCE;

    static {
        INSTANCE = new FrameThumbMapProperty();
    }

    public FrameThumbMapProperty() {
        super(PlayerViewState.class, "frameThumbMap", "getFrameThumbMap()Ljava/util/Map;");
    }

    @Override
    public final Object get(Object state) {
        return ((PlayerViewState) state).frameThumbMap;
    }
}
