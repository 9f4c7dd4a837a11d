/*
 * Property reference to GalleryUiState.isLoading: the shared instance's get casts its argument to
 * GalleryUiState and boxes the flag as a Boolean.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class IsLoadingProperty extends PropertyReference2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(GalleryUiState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GalleryUiState) obj).isLoading);
    }
}
