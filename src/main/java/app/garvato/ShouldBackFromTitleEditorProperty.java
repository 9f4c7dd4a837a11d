package app.garvato;

import app.obvidor.VeldaDexViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads shouldBackFromGarvaTo from a VeldaDexViewState so a change to
 * it can trigger leaving.
 */
public final class ShouldBackFromTitleEditorProperty extends PropertyReference1Impl {
    public static final ShouldBackFromTitleEditorProperty INSTANCE = new ShouldBackFromTitleEditorProperty();

    public ShouldBackFromTitleEditorProperty() {
        super(VeldaDexViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).shouldBackFromGarvaTo;
    }
}
