/*
 * Reference to the titleLayerList list of the title ViewState, shared as INSTANCE. get casts the
 * receiver to that ViewState and returns the list it holds.
 */
package app.player3;

import app.title.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleLayerListProperty extends PropertyReference1Impl {
    public static final TitleLayerListProperty INSTANCE = new TitleLayerListProperty();

    public TitleLayerListProperty() {
        super(ViewState.class, "titleLayerList", "getTitleLayerList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleLayerList;
    }
}
