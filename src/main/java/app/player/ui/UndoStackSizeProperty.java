/*
 * Singleton reader for PlayerViewState's undoStackSize. The int is boxed with Integer.valueOf
 * because get returns an Object.
 */
package app.player.ui;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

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
