/*
 * Wraps the selectedGalleryMediaWindowState field of GalleryUiState as a reusable property
 * reference, shared through INSTANCE.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class SelectedGalleryMediaWindowStateProperty extends PropertyReference2 {
    public static final SelectedGalleryMediaWindowStateProperty INSTANCE = new SelectedGalleryMediaWindowStateProperty();

    public SelectedGalleryMediaWindowStateProperty() {
        super(GalleryUiState.class, "selectedGalleryMediaWindowState", "getSelectedGalleryMediaWindowState()Lcom/pelnodor/luma/ui/custom/import/SelectedGalleryMediaWindowState;");
    }

    @Override
    public final Object get(Object p) {
        // The argument must be a GalleryUiState; anything else fails the cast with
        // ClassCastException.
        return ((GalleryUiState) p).selectedGalleryMediaWindowState;
    }
}
