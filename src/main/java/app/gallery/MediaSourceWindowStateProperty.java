/*
 * Exposes mediaSourceWindowState of GalleryUiState as a shared one-argument Kotlin property
 * reference, reachable through INSTANCE.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MediaSourceWindowStateProperty extends PropertyReference1Impl {
    public static final MediaSourceWindowStateProperty INSTANCE = new MediaSourceWindowStateProperty();

    public MediaSourceWindowStateProperty() {
        super(GalleryUiState.class, "mediaSourceWindowState", "getMediaSourceWindowState()Lcom/pelnodor/luma/domain/entity/gallery/media/MediaSourceWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-GalleryUiState argument fails the cast with ClassCastException.
        return ((GalleryUiState) obj).mediaSourceWindowState;
    }
}
