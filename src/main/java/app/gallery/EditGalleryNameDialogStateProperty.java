package app.gallery;

import jvm.PropertyReference2;

/**
 * Property reference reading editGalleryNameDialogState from GalleryUiState, so the dialog state
 * can be observed as a value.
 */
public final class EditGalleryNameDialogStateProperty extends PropertyReference2 {
public static final EditGalleryNameDialogStateProperty instance = new EditGalleryNameDialogStateProperty();

public EditGalleryNameDialogStateProperty() {
super(GalleryUiState.class, "editGalleryNameDialogState", "getEditGalleryNameDialogState()Lcom/pelnodor/luma/ui/custom/gallery/EditGalleryNameDialogState;");
}

@Override
    public final Object get(Object obj) {
    return ((GalleryUiState) obj).editGalleryNameDialogState;
}
}
