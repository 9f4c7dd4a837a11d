/*
 * Singleton property reference to PlayerViewState's redoStackSize. get casts the receiver to
 * PlayerViewState and boxes the int, so any other receiver type fails its cast.
 */
package app.player5;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class RedoStackSizeProperty extends PropertyReference2 {
    public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

    public RedoStackSizeProperty() {
        super(PlayerViewState.class, "redoStackSize", "getRedoStackSize()I");
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((PlayerViewState) receiver).redoStackSize);
    }
}
