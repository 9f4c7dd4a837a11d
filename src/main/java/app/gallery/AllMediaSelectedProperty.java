/*
 * Reads the boolean isAllMediaSelected field of GalleryUiState through get, with one shared
 * INSTANCE.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class AllMediaSelectedProperty extends PropertyReference2 {
    public static final AllMediaSelectedProperty INSTANCE = new AllMediaSelectedProperty();

    public AllMediaSelectedProperty() {
        super(GalleryUiState.class, "isAllMediaSelected", "isAllMediaSelected()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Casting means a non-GalleryUiState argument throws ClassCastException; the boolean comes
        // back boxed as a Boolean.
        return Boolean.valueOf(((GalleryUiState) obj).isAllMediaSelected);
    }
}
