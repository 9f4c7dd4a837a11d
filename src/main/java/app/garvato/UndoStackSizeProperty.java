package app.garvato;

import app.clip.ViewState;

import ol.t_2;

/**
 * Property reference that reads undoStackSize from a clip ViewState so undo controls can follow
 * it.
 */
public final class UndoStackSizeProperty extends t_2 {
    public static final UndoStackSizeProperty INSTANCE = new UndoStackSizeProperty();

    public UndoStackSizeProperty() {
        super(ViewState.class, "undoStackSize", "getUndoStackSize()I");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).undoStackSize;
    }
}
