/*
 * Reads the boolean showSearch field of GalleryUiState, whose getter is named getShowSearch; get
 * returns the value boxed.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class ShowSearchProperty extends PropertyReference2 {
    public static final ShowSearchProperty INSTANCE = new ShowSearchProperty();

    public ShowSearchProperty() {
        super(GalleryUiState.class, "showSearch", "getShowSearch()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GalleryUiState) obj).showSearch);
    }
}
