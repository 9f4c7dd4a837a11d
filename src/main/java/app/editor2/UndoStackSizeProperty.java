package app.editor2;

import ol.t_2;

/**
 * Property reference that reads ViewState.undoStackSize as an int, shared through INSTANCE.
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
