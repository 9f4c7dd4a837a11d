package app.editor2;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Singleton property reference that reads undoStackSize from PlayerViewState. get casts its
 * argument to PlayerViewState and returns the int boxed as an Integer.
 */
public final class UndoStackSizeProperty2 extends PropertyReference1Impl {
    public static final UndoStackSizeProperty2 INSTANCE = new UndoStackSizeProperty2();
    
    public UndoStackSizeProperty2() {
        super(PlayerViewState.class, "undoStackSize", "getUndoStackSize()I", 0);
    }
    
    @Override public final Object get(Object obj) {
        return ((PlayerViewState) obj).undoStackSize;
    }
}
