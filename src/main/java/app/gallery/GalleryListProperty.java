package app.gallery;

import app.lang.PropertyReference;

/**
 * Property reference to GalleryUiState.galleryList, declared by name and JVM getter signature.
 */
public final class GalleryListProperty extends PropertyReference {
    public static final GalleryListProperty INSTANCE = new GalleryListProperty();

    public GalleryListProperty() {
        super(GalleryUiState.class, "galleryList", "getGalleryList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).galleryList;
    }
}
