/*
 * Reads the mediaSearchIconState field of GalleryUiState through get and returns the enum value
 * itself, without boxing; any other argument type throws ClassCastException.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class MediaSearchIconStateProperty extends PropertyReference2 {
    public static final MediaSearchIconStateProperty INSTANCE = new MediaSearchIconStateProperty();

    public MediaSearchIconStateProperty() {
        super(GalleryUiState.class, "mediaSearchIconState", "getMediaSearchIconState()Lcom/pelnodor/luma/domain/entity/gallery/MediaSearchIconState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).mediaSearchIconState;
    }
}
