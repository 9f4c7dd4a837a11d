/*
 * Kotlin property reference to GalleryUiState's editGalleryNameDialogState, shared through one
 * instance; get reads the field directly and throws ClassCastException for a receiver of any other
 * type.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditGalleryNameDialogStateProperty extends PropertyReference1Impl {
public static final EditGalleryNameDialogStateProperty instance = new EditGalleryNameDialogStateProperty();

public EditGalleryNameDialogStateProperty() {
super(GalleryUiState.class, "editGalleryNameDialogState", "getEditGalleryNameDialogState()Lcom/pelnodor/luma/ui/custom/gallery/EditGalleryNameDialogState;", 0);
}

@Override
    public final Object get(Object obj) {
    return ((GalleryUiState) obj).editGalleryNameDialogState;
}
}
