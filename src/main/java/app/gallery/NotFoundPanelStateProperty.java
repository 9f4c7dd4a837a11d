package app.gallery;

import internal.PropertyReference2;

/**
 * Property reference that reads notFoundPanelState from a GalleryUiState. The argument must be
 * that type.
 */
public final class NotFoundPanelStateProperty extends PropertyReference2 {
    public static final NotFoundPanelStateProperty INSTANCE = new NotFoundPanelStateProperty();

    public NotFoundPanelStateProperty() {
        super(GalleryUiState.class, "notFoundPanelState", "getNotFoundPanelState()Lcom/pelnodor/luma/domain/entity/gallery/NotFoundPanelState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).notFoundPanelState;
    }
}
