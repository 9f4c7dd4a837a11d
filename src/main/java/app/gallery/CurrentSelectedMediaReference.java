package app.gallery;

import lambdas.PropertyReference2;

/**
 * Property reference to GalleryUiState.currentSelectedMedia, used through its singleton INSTANCE.
 */
public final class CurrentSelectedMediaReference extends PropertyReference2 {
    public static final CurrentSelectedMediaReference INSTANCE = new CurrentSelectedMediaReference();

    public CurrentSelectedMediaReference() {
        super(GalleryUiState.class, "currentSelectedMedia", "getCurrentSelectedMedia()Lcom/pelnodor/luma/domain/entity/gallery/GalleryMediaModel;");
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException unless obj is a GalleryUiState.
        return ((GalleryUiState) obj).currentSelectedMedia;
    }
}
