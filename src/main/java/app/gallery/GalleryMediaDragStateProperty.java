/*
 * Kotlin property reference to ViewState.galleryMediaDragState; INSTANCE is the shared object, and
 * get casts the receiver to ViewState and returns that field as held.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.storyline.ViewState;

public final class GalleryMediaDragStateProperty extends PropertyReference1Impl {
    public static final GalleryMediaDragStateProperty INSTANCE = new GalleryMediaDragStateProperty();

    public GalleryMediaDragStateProperty() {
        super(ViewState.class, "galleryMediaDragState", "getGalleryMediaDragState()Lcom/pelnodor/luma/domain/entity/GalleryMediaDragState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).galleryMediaDragState;
    }
}
