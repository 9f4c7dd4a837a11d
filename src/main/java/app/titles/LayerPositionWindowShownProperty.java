package app.titles;

import app.title.ViewState;

/**
 * Property reference to isLayerPositionWindowShown on TitleEditorState, for reading that flag from
 * a state object.
 */
public final class LayerPositionWindowShownProperty extends ol.t_2 {
    public static final LayerPositionWindowShownProperty INSTANCE = new LayerPositionWindowShownProperty();

    public LayerPositionWindowShownProperty() {
        super(ViewState.class, "isLayerPositionWindowShown", "isLayerPositionWindowShown()Z");
    }

    @Override
    public final Object get(Object state) {
        // The state passed in must be a ViewState, or the cast throws ClassCastException.
        return ((ViewState) state).isLayerPositionWindowShown;
    }
}
