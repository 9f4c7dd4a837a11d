package app.gallery;

import internal.PropertyReference2;

/**
 * Reflective property reference to GalleryUiState.mediaSourceWindowState. The getter descriptor
 * must match the real field type.
 */
public final class MediaSourceWindowStateProperty extends PropertyReference2 {
    public static final MediaSourceWindowStateProperty INSTANCE = new MediaSourceWindowStateProperty();

    public MediaSourceWindowStateProperty() {
        super(GalleryUiState.class, "mediaSourceWindowState", "getMediaSourceWindowState()Lcom/pelnodor/luma/domain/entity/gallery/media/MediaSourceWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).mediaSourceWindowState;
    }
}
