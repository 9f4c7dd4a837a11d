/*
 * Reference to the redoStackSize count of PlayerViewState, shared as INSTANCE. get casts its
 * argument to PlayerViewState and returns the int boxed as an Integer.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RedoStackSizeProperty extends PropertyReference1Impl {
    public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

    public RedoStackSizeProperty() {
        super(PlayerViewState.class, "redoStackSize", "getRedoStackSize()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).redoStackSize);
    }
}
