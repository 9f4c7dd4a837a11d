/*
 * A singleton property reference naming GalleryUiState's mediaSourceState and its getter
 * signature. get returns that field from a given state.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class MediaSourceStateProperty extends PropertyReference2 {
    public static final MediaSourceStateProperty INSTANCE = new MediaSourceStateProperty();

    public MediaSourceStateProperty() {
        super(GalleryUiState.class, "mediaSourceState", "getMediaSourceState()Lcom/pelnodor/luma/domain/entity/gallery/media/MediaSourceState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).mediaSourceState;
    }
}
