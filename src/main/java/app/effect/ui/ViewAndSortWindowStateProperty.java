/*
 * Singleton Kotlin property reference that reads viewAndSortWindowState from an ImportViewState.
 */
package app.effect.ui;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewAndSortWindowStateProperty extends PropertyReference1Impl {
  public static final ViewAndSortWindowStateProperty INSTANCE = new ViewAndSortWindowStateProperty();

  public ViewAndSortWindowStateProperty() {
    super(ImportViewState.class, "viewAndSortWindowState",
        "getViewAndSortWindowState()Lcom/pelnodor/luma/ui/custom/viewsort/ViewSortWindowState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // A target of any other type throws ClassCastException at this cast.
    return ((ImportViewState) target).viewAndSortWindowState;
  }
}
