/*
 * Property reference for the undoStackSize count of PlayerViewState, shared as INSTANCE. get casts
 * its argument to PlayerViewState and returns the int boxed with Integer.valueOf.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UndoStackSizeProperty extends PropertyReference1Impl {
    public static final UndoStackSizeProperty INSTANCE = new UndoStackSizeProperty();

    public UndoStackSizeProperty() {
        super(PlayerViewState.class, "undoStackSize", "getUndoStackSize()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).undoStackSize);
    }
}
