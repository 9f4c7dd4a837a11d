/*
 * Wraps the viewSortWindowState field of GalleryUiState as a property reference shared through
 * INSTANCE.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class ViewSortWindowStateProperty extends PropertyReference2 {
    public static final ViewSortWindowStateProperty INSTANCE = new ViewSortWindowStateProperty();

    public ViewSortWindowStateProperty() {
        super(GalleryUiState.class, "viewSortWindowState", "getViewSortWindowState()Lcom/pelnodor/luma/ui/custom/viewsort/ViewSortWindowState;");
    }

    @Override
    public final Object get(Object p) {
        // Any argument that is not a GalleryUiState fails the cast.
        return ((GalleryUiState) p).viewSortWindowState;
    }
}
