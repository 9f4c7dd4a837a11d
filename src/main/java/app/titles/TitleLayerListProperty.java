/*
 * Kotlin property reference to ViewState's titleLayerList, shared as one singleton; get casts to
 * ViewState and returns the list field.
 */
package app.titles;

import app.title.ViewState;

public final class TitleLayerListProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TitleLayerListProperty INSTANCE = new TitleLayerListProperty();

    public TitleLayerListProperty() {
        super(ViewState.class, "titleLayerList", "getTitleLayerList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleLayerList;
    }
}
