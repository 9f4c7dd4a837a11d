package app.effect.ui;

import exportimport.ImportUiState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Accessor for ImportUiState.selectedItems, the list of currently selected import items.
 */
public final class SelectedItemsProperty extends PropertyReference1Impl {
  public static final SelectedItemsProperty INSTANCE = new SelectedItemsProperty();

  public SelectedItemsProperty() {
    super(ImportUiState.class, "selectedItems", "getSelectedItems()Ljava/util/List;");
  }

  @Override
  public final Object get(Object target) {
    return ((ImportUiState) target).selectedItems;
  }
}
