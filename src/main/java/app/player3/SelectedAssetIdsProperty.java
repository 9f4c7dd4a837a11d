package app.player3;

import app.storyline.ViewState;
import reflect.PropertyReference;

/**
 * Property reference that reads selectedAssetIds, a List, from the storyline ViewState.
 */
public final class SelectedAssetIdsProperty extends PropertyReference {
    public static final SelectedAssetIdsProperty INSTANCE = new SelectedAssetIdsProperty();

    public SelectedAssetIdsProperty() {
        super(ViewState.class, "selectedAssetIds", "getSelectedAssetIds()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedAssetIds;
    }
}
