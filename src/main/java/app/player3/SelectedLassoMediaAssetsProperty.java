package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads selectedLassoMediaAssets, a List, from a PlayerViewState.
 */
public final class SelectedLassoMediaAssetsProperty extends PropertyReference2 {
    public static final SelectedLassoMediaAssetsProperty INSTANCE = new SelectedLassoMediaAssetsProperty();

    public SelectedLassoMediaAssetsProperty() {
        super(PlayerViewState.class, "selectedLassoMediaAssets", "getSelectedLassoMediaAssets()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).selectedLassoMediaAssets;
    }
}
