/*
 * Property reference object that reads selectedMediaAsset from the clip ViewState, not the
 * storyline one, through the shared INSTANCE.
 */
package app.garvato;

import app.clip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedMediaAssetRef extends PropertyReference1Impl {
    public static final SelectedMediaAssetRef INSTANCE = new SelectedMediaAssetRef();

    public SelectedMediaAssetRef() {
        super(ViewState.class, "selectedMediaAsset", "getSelectedMediaAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the MediaAsset field as it is stored.
        return ((ViewState) obj).selectedMediaAsset;
    }
}
