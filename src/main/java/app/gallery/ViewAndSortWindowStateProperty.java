/*
 * Singleton property reference to viewAndSortWindowState, read from ImportViewState rather than
 * GalleryUiState. get casts its argument to ImportViewState, throwing ClassCastException
 * otherwise, and returns the field. The third constructor argument is the getter's JVM signature.
 */
package app.gallery;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewAndSortWindowStateProperty extends PropertyReference1Impl {
    public static final ViewAndSortWindowStateProperty INSTANCE = new ViewAndSortWindowStateProperty();

    public ViewAndSortWindowStateProperty() {
        super(ImportViewState.class, "viewAndSortWindowState",
                "getViewAndSortWindowState()Lcom/pelnodor/luma/ui/custom/viewsort/ViewSortWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).viewAndSortWindowState;
    }
}
