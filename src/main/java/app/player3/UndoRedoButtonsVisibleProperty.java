package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads areUndoRedoButtonsVisible from a PlayerViewState. The getter name
 * keeps its "getAre" prefix.
 */
public final class UndoRedoButtonsVisibleProperty extends PropertyReference2 {
    public static final UndoRedoButtonsVisibleProperty INSTANCE = new UndoRedoButtonsVisibleProperty();

    public UndoRedoButtonsVisibleProperty() {
        super(PlayerViewState.class, "areUndoRedoButtonsVisible", "getAreUndoRedoButtonsVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).areUndoRedoButtonsVisible);
    }
}
