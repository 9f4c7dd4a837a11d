/*
 * Wraps the noRestorePurchasesDialogState field of GalleryUiState as a reusable property
 * reference, shared through INSTANCE.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class NoRestorePurchasesDialogStateProperty extends PropertyReference2 {
    public static final NoRestorePurchasesDialogStateProperty INSTANCE = new NoRestorePurchasesDialogStateProperty();

    public NoRestorePurchasesDialogStateProperty() {
        super(GalleryUiState.class, "noRestorePurchasesDialogState", "getNoRestorePurchasesDialogState()Lcom/pelnodor/luma/domain/entity/storyblocks/NoRestorePurchasesDialogState;");
    }

    @Override
    public final Object get(Object p) {
        // The argument must be a GalleryUiState; anything else fails the cast with
        // ClassCastException.
        return ((GalleryUiState) p).noRestorePurchasesDialogState;
    }
}
