package app.gallery;

import lambdas.PropertyReference2;
import app.storyline.ViewState;

/**
 * Property reference for ViewState.galleryMediaDragState, shared through INSTANCE.
 */
public final class GalleryMediaDragStateProperty extends PropertyReference2 {
    public static final GalleryMediaDragStateProperty INSTANCE = new GalleryMediaDragStateProperty();

    public GalleryMediaDragStateProperty() {
        super(ViewState.class, "galleryMediaDragState", "getGalleryMediaDragState()Lcom/pelnodor/luma/domain/entity/GalleryMediaDragState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).galleryMediaDragState;
    }
}
