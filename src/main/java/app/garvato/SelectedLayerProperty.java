package app.garvato;

import app.title.ViewState;
import ol.t_2;

/**
 * Property reference to the selectedLayer field of the title ViewState, shared through the single
 * INSTANCE.
 */
public final class SelectedLayerProperty extends t_2 {
    public static final SelectedLayerProperty INSTANCE = new SelectedLayerProperty();

    public SelectedLayerProperty() {
        super(ViewState.class, "selectedLayer", "getSelectedLayer()Lcom/pelnodor/luma/domain/entity/title/TitleLayer;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedLayer;
    }
}
