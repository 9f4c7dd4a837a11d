/*
 * Kotlin property reference to viewAndSortWindowState, read from ImportViewState rather than the
 * project list state. INSTANCE is the shared copy, and get throws ClassCastException for objects
 * of other types.
 */
package app.projectlist.bindings;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewSortWindowStateProperty extends PropertyReference1Impl {
    public static final ViewSortWindowStateProperty INSTANCE = new ViewSortWindowStateProperty();

    public ViewSortWindowStateProperty() {
        super(ImportViewState.class, "viewAndSortWindowState", "getViewAndSortWindowState()Lcom/pelnodor/luma/ui/custom/viewsort/ViewSortWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).viewAndSortWindowState;
    }
}
