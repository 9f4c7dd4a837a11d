/*
 * Property reference that reads the list of selected asset ids from a storyline ViewState, so
 * callers can observe that single field.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedAssetIdsProperty extends PropertyReference1Impl {
    public static final SelectedAssetIdsProperty INSTANCE = new SelectedAssetIdsProperty();

    public SelectedAssetIdsProperty() {
        super(ViewState.class, "selectedAssetIds", "getSelectedAssetIds()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).selectedAssetIds;
    }
}
