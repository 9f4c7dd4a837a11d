package app.gallery;

import lambdas.PropertyReference2;

/**
 * Property reference for GalleryUiState.deleteButtonEnabled, shared through INSTANCE.
 */
public final class DeleteButtonEnabledProperty extends PropertyReference2 {
    public static final DeleteButtonEnabledProperty INSTANCE = new DeleteButtonEnabledProperty();

    public DeleteButtonEnabledProperty() {
        super(GalleryUiState.class, "isDeleteButtonEnabled", "isDeleteButtonEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).isDeleteButtonEnabled;
    }
}
