/*
 * A singleton property reference naming GalleryUiState's isGalleryRefreshing flag and its getter
 * signature. get reads that flag from a given state and returns it boxed.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class GalleryRefreshingProperty extends PropertyReference2 {
    public static final GalleryRefreshingProperty INSTANCE = new GalleryRefreshingProperty();

    public GalleryRefreshingProperty() {
        super(GalleryUiState.class, "isGalleryRefreshing", "isGalleryRefreshing()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GalleryUiState) obj).isGalleryRefreshing);
    }
}
