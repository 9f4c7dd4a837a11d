/*
 * Kotlin property reference whose get reads the int redoStackSize field of a clip ViewState and
 * returns it boxed as an Integer.
 */
package app.garvato;

import app.clip.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RedoStackSizeProperty extends PropertyReference1Impl {
    public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

    public RedoStackSizeProperty() {
        super(ViewState.class, "redoStackSize", "getRedoStackSize()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).redoStackSize;
    }
}
