package app.gallery;

import ol.t_2;

/**
 * Property reference to galleryColorTagWindowState on GalleryUiState; the super call supplies
 * owner class, name and getter signature.
 */
public final class GalleryColorTagWindowStateRef extends t_2 {
    public static final GalleryColorTagWindowStateRef INSTANCE = new GalleryColorTagWindowStateRef();

    public GalleryColorTagWindowStateRef() {
        super(GalleryUiState.class, "galleryColorTagWindowState", "getGalleryColorTagWindowState()Lcom/pelnodor/luma/domain/entity/gallery/GalleryColorTagWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).galleryColorTagWindowState;
    }
}
