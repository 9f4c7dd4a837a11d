package app.gallery;

import app.exportimport.ImportViewState;
import lambdas.PropertyReference2;

/**
 * Property reference for ImportViewState.selectedItems, shared through INSTANCE.
 */
public final class SelectedItemsProperty extends PropertyReference2 {
    public static final SelectedItemsProperty INSTANCE = new SelectedItemsProperty();

    public SelectedItemsProperty() {
        super(ImportViewState.class, "selectedItems", "getSelectedItems()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).selectedItems;
    }
}
