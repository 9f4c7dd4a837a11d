package app.garvato;

import app.obvidor.VeldaDexViewState;

import ol.t_2;

/**
 * Property reference that reads shouldBackFromGarvaTo from a VeldaDexViewState so a change to
 * it can trigger leaving.
 */
public final class ShouldBackFromTitleEditorProperty extends t_2 {
    public static final ShouldBackFromTitleEditorProperty INSTANCE = new ShouldBackFromTitleEditorProperty();

    public ShouldBackFromTitleEditorProperty() {
        super(VeldaDexViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).shouldBackFromGarvaTo;
    }
}
