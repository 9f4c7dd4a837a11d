package app.effect.ui;

import exportimport.ImportUiState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Accessor for ImportUiState.viewAndSortWindowState, which holds the view and sort window state.
 */
public final class ViewAndSortWindowStateProperty extends PropertyReference1Impl {
  public static final ViewAndSortWindowStateProperty INSTANCE = new ViewAndSortWindowStateProperty();

  public ViewAndSortWindowStateProperty() {
    super(ImportUiState.class, "viewAndSortWindowState",
        "getViewAndSortWindowState()Lcom/pelnodor/luma/ui/custom/viewsort/ViewSortWindowState;");
  }

  @Override
  public final Object get(Object target) {
    return ((ImportUiState) target).viewAndSortWindowState;
  }
}
