/*
 * Kotlin property reference to ViewState's titleAssetsList, shared as one singleton; get casts to
 * ViewState and returns the list field.
 */
package app.titles;

import app.title.ViewState;

public final class TitleAssetsListProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TitleAssetsListProperty INSTANCE = new TitleAssetsListProperty();

    public TitleAssetsListProperty() {
        super(ViewState.class, "titleAssetsList", "getTitleAssetsList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleAssetsList;
    }
}
