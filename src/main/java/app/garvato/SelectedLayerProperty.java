/*
 * Singleton Kotlin property reference to selectedLayer on the title ViewState; get casts the
 * receiver and returns the stored TitleLayer field directly, with no boxing.
 */
package app.garvato;

import app.title.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedLayerProperty extends PropertyReference1Impl {
    public static final SelectedLayerProperty INSTANCE = new SelectedLayerProperty();

    public SelectedLayerProperty() {
        super(ViewState.class, "selectedLayer", "getSelectedLayer()Lcom/pelnodor/luma/domain/entity/title/TitleLayer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedLayer;
    }
}
