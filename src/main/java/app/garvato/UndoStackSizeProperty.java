/*
 * Kotlin property reference whose get reads the int undoStackSize field of a clip ViewState and
 * returns it boxed as an Integer.
 */
package app.garvato;

import app.clip.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UndoStackSizeProperty extends PropertyReference1Impl {
    public static final UndoStackSizeProperty INSTANCE = new UndoStackSizeProperty();

    public UndoStackSizeProperty() {
        super(ViewState.class, "undoStackSize", "getUndoStackSize()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).undoStackSize;
    }
}
