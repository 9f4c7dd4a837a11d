package app.storyline;

import runtime.PropertyReference;

/**
 * Property reference that reads the selectedAssetIds list from a ViewState.
 */
public final class SelectedAssetIdsProperty extends PropertyReference {
    public static final SelectedAssetIdsProperty INSTANCE = new SelectedAssetIdsProperty();

    public SelectedAssetIdsProperty() {
        super(ViewState.class, "selectedAssetIds", "getSelectedAssetIds()Ljava/util/List;");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).selectedAssetIds;
    }
}
