/*
 * Kotlin property reference to PlayerViewState's selectedMediaAsset, held as a shared INSTANCE;
 * get casts its argument to PlayerViewState and returns the field reference itself rather than a
 * new object.
 */
package app.storyline;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedMediaAssetRef extends PropertyReference1Impl {
    public static final SelectedMediaAssetRef INSTANCE = new SelectedMediaAssetRef();

    public SelectedMediaAssetRef() {
        super(PlayerViewState.class, "selectedMediaAsset", "getSelectedMediaAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).selectedMediaAsset;
    }
}
