/*
 * Singleton reader for PlayerViewState's redoStackSize. The int is boxed with Integer.valueOf
 * because get returns an Object.
 */
package app.player.ui;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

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
