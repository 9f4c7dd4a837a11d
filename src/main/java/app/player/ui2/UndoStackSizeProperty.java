package app.player.ui2;

import app.player4.PlayerViewState;

import ol.t_2;

/**
 * Property reference reading undoStackSize, boxed as Integer, from PlayerViewState.
 */
public final class UndoStackSizeProperty extends t_2 {

    public static final UndoStackSizeProperty INSTANCE = new UndoStackSizeProperty();

    public UndoStackSizeProperty() {
        super(PlayerViewState.class, "undoStackSize", "getUndoStackSize()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).undoStackSize);
    }
}
