/*
 * Reference to the selectedLassoMediaAssets list of PlayerViewState through INSTANCE. get casts
 * its argument to PlayerViewState, throwing ClassCastException for another type, and returns the
 * list held there.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedLassoMediaAssetsProperty extends PropertyReference1Impl {
    public static final SelectedLassoMediaAssetsProperty INSTANCE = new SelectedLassoMediaAssetsProperty();

    public SelectedLassoMediaAssetsProperty() {
        super(PlayerViewState.class, "selectedLassoMediaAssets", "getSelectedLassoMediaAssets()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).selectedLassoMediaAssets;
    }
}
