/*
 * Singleton property reference to PlayerViewState's undoStackSize. get casts the receiver to
 * PlayerViewState and boxes the int, so any other receiver type fails its cast.
 */
package app.player5;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class UndoStackSizeProperty extends PropertyReference2 {
    public static final UndoStackSizeProperty INSTANCE = new UndoStackSizeProperty();

    public UndoStackSizeProperty() {
        super(PlayerViewState.class, "undoStackSize", "getUndoStackSize()I");
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((PlayerViewState) receiver).undoStackSize);
    }
}
