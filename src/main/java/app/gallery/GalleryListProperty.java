/*
 * Singleton Kotlin property reference to GalleryUiState.galleryList. get casts its argument to
 * GalleryUiState, throwing ClassCastException for any other type, and returns the field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GalleryListProperty extends PropertyReference1Impl {
    public static final GalleryListProperty INSTANCE = new GalleryListProperty();

    public GalleryListProperty() {
        super(GalleryUiState.class, "galleryList", "getGalleryList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).galleryList;
    }
}
