/*
 * Describes the viewAndSortWindowState property of ImportViewState as a Kotlin property reference,
 * shared through INSTANCE; get casts its argument to ImportViewState and returns that field
 * directly.
 */
package app.titles;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewAndSortWindowStateProperty extends PropertyReference1Impl {
    public static final ViewAndSortWindowStateProperty INSTANCE = new ViewAndSortWindowStateProperty();
     public ViewAndSortWindowStateProperty() {
        super(ImportViewState.class, "viewAndSortWindowState", "getViewAndSortWindowState()Lcom/pelnodor/luma/ui/custom/viewsort/ViewSortWindowState;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).viewAndSortWindowState;
    }
}
