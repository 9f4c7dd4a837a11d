package app.storyline;

import app.player4.PlayerViewState;
import references.PropertyRef;

/**
 * Property reference that reads selectedMediaAsset from a PlayerViewState, not from ViewState.
 */
public final class SelectedMediaAssetRef extends PropertyRef {
    public static final SelectedMediaAssetRef INSTANCE = new SelectedMediaAssetRef();

    public SelectedMediaAssetRef() {
        super(PlayerViewState.class, "selectedMediaAsset", "getSelectedMediaAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).selectedMediaAsset;
    }
}
