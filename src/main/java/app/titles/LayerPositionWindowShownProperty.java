package app.titles;

import app.title.ViewState;

/**
 * Property reference to isLayerPositionWindowShown on TitleEditorState, for reading that flag from
 * a state object.
 */
public final class LayerPositionWindowShownProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final LayerPositionWindowShownProperty INSTANCE = new LayerPositionWindowShownProperty();

    public LayerPositionWindowShownProperty() {
        super(ViewState.class, "isLayerPositionWindowShown", "isLayerPositionWindowShown()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        // The state passed in must be a ViewState, or the cast throws ClassCastException.
        return ((ViewState) state).isLayerPositionWindowShown;
    }
}
