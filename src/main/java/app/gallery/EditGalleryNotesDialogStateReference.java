/*
 * Exposes GalleryUiState's editGalleryNotesDialogState as a Kotlin one-argument property
 * reference, registered under that name and getter signature; get casts its argument to
 * GalleryUiState and returns the field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditGalleryNotesDialogStateReference extends PropertyReference1Impl {
    public static final EditGalleryNotesDialogStateReference INSTANCE = new EditGalleryNotesDialogStateReference();

    public EditGalleryNotesDialogStateReference() {
        super(GalleryUiState.class, "editGalleryNotesDialogState", "getEditGalleryNotesDialogState()Lcom/pelnodor/luma/ui/custom/gallery/EditGalleryNotesDialogState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).editGalleryNotesDialogState;
    }
}
