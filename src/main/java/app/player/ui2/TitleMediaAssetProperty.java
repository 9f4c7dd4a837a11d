package app.player.ui2;

import ol.t_2;

/**
 * Property reference reading titleMediaAsset from this package's ViewState.
 */
public final class TitleMediaAssetProperty extends t_2 {

    public static final TitleMediaAssetProperty INSTANCE = new TitleMediaAssetProperty();

    public TitleMediaAssetProperty() {
        super(ViewState.class, "titleMediaAsset", "getTitleMediaAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset$Title;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).titleMediaAsset;
    }
}
