/*
 * Kotlin property reference to ImportViewState.selectedItems, shared as INSTANCE; get casts the
 * receiver and returns the list field as held, with no copy.
 */
package app.gallery;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedItemsProperty extends PropertyReference1Impl {
    public static final SelectedItemsProperty INSTANCE = new SelectedItemsProperty();

    public SelectedItemsProperty() {
        super(ImportViewState.class, "selectedItems", "getSelectedItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).selectedItems;
    }
}
