package app.player.ui2;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference reading undoStackSize, boxed as Integer, from PlayerViewState.
 */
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
