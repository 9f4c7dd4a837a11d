/*
 * Reads the boolean isShowMultiselect field of GalleryUiState from the passed state and returns it
 * boxed as a Boolean.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class ShowMultiselectProperty extends PropertyReference2 {
    public static final ShowMultiselectProperty INSTANCE = new ShowMultiselectProperty();

    public ShowMultiselectProperty() {
        super(GalleryUiState.class, "isShowMultiselect", "isShowMultiselect()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any argument that is not a GalleryUiState.
        return Boolean.valueOf(((GalleryUiState) obj).isShowMultiselect);
    }
}
