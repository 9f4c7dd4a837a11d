/*
 * Exposes notFoundPanelState of GalleryUiState as a shared one-argument Kotlin property reference,
 * reachable through INSTANCE.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NotFoundPanelStateProperty extends PropertyReference1Impl {
    public static final NotFoundPanelStateProperty INSTANCE = new NotFoundPanelStateProperty();

    public NotFoundPanelStateProperty() {
        super(GalleryUiState.class, "notFoundPanelState", "getNotFoundPanelState()Lcom/pelnodor/luma/domain/entity/gallery/NotFoundPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-GalleryUiState argument fails the cast with ClassCastException.
        return ((GalleryUiState) obj).notFoundPanelState;
    }
}
