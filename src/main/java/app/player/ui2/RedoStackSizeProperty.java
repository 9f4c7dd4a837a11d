package app.player.ui2;

import app.player4.PlayerViewState;

import ol.t_2;

/**
 * Property reference reading redoStackSize, boxed as Integer, from PlayerViewState.
 */
public final class RedoStackSizeProperty extends t_2 {

    public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

    public RedoStackSizeProperty() {
        super(PlayerViewState.class, "redoStackSize", "getRedoStackSize()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).redoStackSize);
    }
}
