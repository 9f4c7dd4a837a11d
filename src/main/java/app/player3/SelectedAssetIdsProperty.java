/*
 * Property reference for the selectedAssetIds list of the storyline ViewState, shared as INSTANCE.
 * get casts the receiver to that ViewState and returns the list reference held in the state.
 */
package app.player3;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedAssetIdsProperty extends PropertyReference1Impl {
    public static final SelectedAssetIdsProperty INSTANCE = new SelectedAssetIdsProperty();

    public SelectedAssetIdsProperty() {
        super(ViewState.class, "selectedAssetIds", "getSelectedAssetIds()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedAssetIds;
    }
}
