package app.garvato;

import app.clip.ViewState;
import ol.t_2;

/**
 * Property reference to ViewState.selectedMediaAsset, for selecting that field from the state.
 */
public final class SelectedMediaAssetRef extends t_2 {
    public static final SelectedMediaAssetRef INSTANCE = new SelectedMediaAssetRef();

    public SelectedMediaAssetRef() {
        super(ViewState.class, "selectedMediaAsset", "getSelectedMediaAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedMediaAsset;
    }
}
