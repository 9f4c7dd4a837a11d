package app.player3;

import app.title.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads titleLayerList, a List, from the title screen's ViewState.
 */
public final class TitleLayerListProperty extends PropertyReference2 {
    public static final TitleLayerListProperty INSTANCE = new TitleLayerListProperty();

    public TitleLayerListProperty() {
        super(ViewState.class, "titleLayerList", "getTitleLayerList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleLayerList;
    }
}
