/*
 * Reads the boolean isDeleteButtonShown field of GalleryUiState; the descriptor ending in Z marks
 * a boolean getter.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class DeleteButtonShownProperty extends PropertyReference2 {
    public static final DeleteButtonShownProperty INSTANCE = new DeleteButtonShownProperty();

    public DeleteButtonShownProperty() {
        super(GalleryUiState.class, "isDeleteButtonShown", "isDeleteButtonShown()Z");
    }

    @Override
    public final Object get(Object obj) {
        // A non-GalleryUiState argument throws ClassCastException; the flag is returned boxed.
        return Boolean.valueOf(((GalleryUiState) obj).isDeleteButtonShown);
    }
}
