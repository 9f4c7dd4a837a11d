/*
 * Exposes the isDeleteCustomSelectedTitlesDialogOpen flag of GalleryUiState as a one-argument
 * Kotlin property reference, shared through the single INSTANCE so callers need no new object per
 * use.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteCustomSelectedTitlesDialogOpenProperty extends PropertyReference1Impl {
    public static final DeleteCustomSelectedTitlesDialogOpenProperty INSTANCE = new DeleteCustomSelectedTitlesDialogOpenProperty();

    public DeleteCustomSelectedTitlesDialogOpenProperty() {
        super(GalleryUiState.class, "isDeleteCustomSelectedTitlesDialogOpen", "isDeleteCustomSelectedTitlesDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is read directly after the cast, so an argument that is not a GalleryUiState
        // fails with ClassCastException.
        return ((GalleryUiState) obj).isDeleteCustomSelectedTitlesDialogOpen;
    }
}
