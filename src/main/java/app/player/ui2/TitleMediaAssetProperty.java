/*
 * Kotlin property reference to titleMediaAsset of this package's ViewState, which TitleViewModel
 * sets in updateTitle; get casts its argument and returns the field, which may be null.
 */
package app.player.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleMediaAssetProperty extends PropertyReference1Impl {

    public static final TitleMediaAssetProperty INSTANCE = new TitleMediaAssetProperty();

    public TitleMediaAssetProperty() {
        super(ViewState.class, "titleMediaAsset", "getTitleMediaAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset$Title;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleMediaAsset;
    }
}
