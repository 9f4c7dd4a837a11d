/*
 * Singleton property reference to ViewState.undoStackSize; get reads the int field from the cast
 * ViewState and returns it boxed, matching the int getter descriptor passed to the superclass.
 */
package app.editor2;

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
