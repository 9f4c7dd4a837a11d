/*
 * Kotlin property reference to ViewState's titleAssetsTab, shared as one singleton; get casts its
 * argument to ViewState and returns that field.
 */
package app.titles;

import app.title.ViewState;

public final class TitleAssetsTabProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TitleAssetsTabProperty INSTANCE = new TitleAssetsTabProperty();

    public TitleAssetsTabProperty() {
        super(ViewState.class, "titleAssetsTab", "getTitleAssetsTab()Lcom/pelnodor/luma/ui/screens/effects/titles/core/TitleAssetsTab;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleAssetsTab;
    }
}
