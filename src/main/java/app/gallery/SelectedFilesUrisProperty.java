/*
 * Reads the selectedFilesUris list of GalleryUiState; get returns the stored list reference as it
 * is, and other argument types throw ClassCastException.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class SelectedFilesUrisProperty extends PropertyReference2 {
    public static final SelectedFilesUrisProperty INSTANCE = new SelectedFilesUrisProperty();

    public SelectedFilesUrisProperty() {
        super(GalleryUiState.class, "selectedFilesUris", "getSelectedFilesUris()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).selectedFilesUris;
    }
}
