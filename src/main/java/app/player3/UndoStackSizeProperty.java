package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads undoStackSize from a PlayerViewState, boxed as an Integer.
 */
public final class UndoStackSizeProperty extends PropertyReference2 {
    public static final UndoStackSizeProperty INSTANCE = new UndoStackSizeProperty();

    public UndoStackSizeProperty() {
        super(PlayerViewState.class, "undoStackSize", "getUndoStackSize()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).undoStackSize);
    }
}
