package app.titles;

import app.reflect.PropertyReference1Impl;
import app.title.ViewState;

/**
 * Singleton property reference that reads the title layer list from a ViewState.
 */
public final class TitleLayerListProperty extends PropertyReference1Impl {
    public static final TitleLayerListProperty INSTANCE = new TitleLayerListProperty();

    public TitleLayerListProperty() {
        super(ViewState.class, "titleLayerList", "getTitleLayerList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleLayerList;
    }
}
