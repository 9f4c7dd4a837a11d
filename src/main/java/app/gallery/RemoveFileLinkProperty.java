/*
 * Property reference to GalleryUiState.removeFileLinkDialogState: the shared instance's get casts
 * its argument to GalleryUiState and returns that field as stored.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class RemoveFileLinkProperty extends PropertyReference2 {
    public static final RemoveFileLinkProperty INSTANCE = new RemoveFileLinkProperty();

    public RemoveFileLinkProperty() {
        super(GalleryUiState.class, "removeFileLinkDialogState", "getRemoveFileLinkDialogState()Lcom/pelnodor/luma/domain/entity/gallery/RemoveFileLinkDialogState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).removeFileLinkDialogState;
    }
}
