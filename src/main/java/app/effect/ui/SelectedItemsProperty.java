/*
 * Singleton Kotlin property reference that reads the selectedItems list from an ImportViewState.
 */
package app.effect.ui;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedItemsProperty extends PropertyReference1Impl {
  public static final SelectedItemsProperty INSTANCE = new SelectedItemsProperty();

  public SelectedItemsProperty() {
    super(ImportViewState.class, "selectedItems", "getSelectedItems()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object target) {
    // The list is returned as stored in the state; this method makes no copy.
    return ((ImportViewState) target).selectedItems;
  }
}
