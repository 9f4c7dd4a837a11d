/*
 * Reference to PlayerViewState.areUndoRedoButtonsVisible, whose getter keeps the get prefix in its
 * signature. Through INSTANCE, get casts the receiver to PlayerViewState and returns the flag
 * boxed.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UndoRedoButtonsVisibleProperty extends PropertyReference1Impl {
    public static final UndoRedoButtonsVisibleProperty INSTANCE = new UndoRedoButtonsVisibleProperty();

    public UndoRedoButtonsVisibleProperty() {
        super(PlayerViewState.class, "areUndoRedoButtonsVisible", "getAreUndoRedoButtonsVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).areUndoRedoButtonsVisible);
    }
}
