package app.editor2;

import app.player4.PlayerViewState;
import lambdas.PropertyReference2;

/**
 * Reflective reference to PlayerViewState.undoStackSize. get returns the boxed Integer.
 */
public final class UndoStackSizeProperty2 extends PropertyReference2 {
    public static final UndoStackSizeProperty2 INSTANCE = new UndoStackSizeProperty2();
    
    public UndoStackSizeProperty2() {
        super(PlayerViewState.class, "undoStackSize", "getUndoStackSize()I");
    }
    
    @Override public final Object get(Object obj) {
        return ((PlayerViewState) obj).undoStackSize;
    }
}
