/*
 * Reads the boolean isTutorialDialogOpened field of GalleryUiState; the Z descriptor marks a
 * boolean getter.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class TutorialDialogOpenedProperty extends PropertyReference2 {
    public static final TutorialDialogOpenedProperty INSTANCE = new TutorialDialogOpenedProperty();

    public TutorialDialogOpenedProperty() {
        super(GalleryUiState.class, "isTutorialDialogOpened", "isTutorialDialogOpened()Z");
    }

    @Override
    public final Object get(Object obj) {
        // The flag is boxed, and other argument types throw ClassCastException.
        return Boolean.valueOf(((GalleryUiState) obj).isTutorialDialogOpened);
    }
}
