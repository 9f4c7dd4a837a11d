package app.garvato;

import app.clip.ViewState;

import ol.t_2;

/**
 * Property reference that reads redoStackSize from a clip ViewState so redo controls can follow
 * it.
 */
public final class RedoStackSizeProperty extends t_2 {
    public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

    public RedoStackSizeProperty() {
        super(ViewState.class, "redoStackSize", "getRedoStackSize()I");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).redoStackSize;
    }
}
