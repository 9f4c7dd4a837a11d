package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to galleryColorTagWindowState on GalleryUiState; the super call supplies
 * owner class, name and getter signature.
 */
public final class GalleryColorTagWindowStateRef extends PropertyReference1Impl {
    public static final GalleryColorTagWindowStateRef INSTANCE = new GalleryColorTagWindowStateRef();

    public GalleryColorTagWindowStateRef() {
        super(GalleryUiState.class, "galleryColorTagWindowState", "getGalleryColorTagWindowState()Lcom/pelnodor/luma/domain/entity/gallery/GalleryColorTagWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).galleryColorTagWindowState;
    }
}
