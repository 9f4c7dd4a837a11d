package app.gallery;

import internal.PropertyReference2;

/**
 * Property reference to a boolean flag. The getter is named with an "is" prefix, as the descriptor
 * records, and the value is returned boxed.
 */
public final class DeleteCustomSelectedTitlesDialogOpenProperty extends PropertyReference2 {
    public static final DeleteCustomSelectedTitlesDialogOpenProperty INSTANCE = new DeleteCustomSelectedTitlesDialogOpenProperty();

    public DeleteCustomSelectedTitlesDialogOpenProperty() {
        super(GalleryUiState.class, "isDeleteCustomSelectedTitlesDialogOpen", "isDeleteCustomSelectedTitlesDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).isDeleteCustomSelectedTitlesDialogOpen;
    }
}
