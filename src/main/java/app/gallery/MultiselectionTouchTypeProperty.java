/*
 * Reads the multiselectionTouchType field of GalleryUiState; the descriptor gives its type, and
 * get returns the stored reference without boxing. A non-GalleryUiState argument throws
 * ClassCastException.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class MultiselectionTouchTypeProperty extends PropertyReference2 {
    public static final MultiselectionTouchTypeProperty INSTANCE = new MultiselectionTouchTypeProperty();

    public MultiselectionTouchTypeProperty() {
        super(GalleryUiState.class, "multiselectionTouchType", "getMultiselectionTouchType()Lcom/pelnodor/luma/ui/custom/multiselect/MultiselectionTouchType;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).multiselectionTouchType;
    }
}
