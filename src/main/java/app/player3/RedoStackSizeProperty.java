package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads redoStackSize from a PlayerViewState, boxed as an Integer.
 */
public final class RedoStackSizeProperty extends PropertyReference2 {
    public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

    public RedoStackSizeProperty() {
        super(PlayerViewState.class, "redoStackSize", "getRedoStackSize()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).redoStackSize);
    }
}
