/*
 * Property reference for GalleryUiState.isDeleteButtonEnabled, shared through INSTANCE; get
 * returns the boolean field boxed as an Object.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteButtonEnabledProperty extends PropertyReference1Impl {
    public static final DeleteButtonEnabledProperty INSTANCE = new DeleteButtonEnabledProperty();

    public DeleteButtonEnabledProperty() {
        super(GalleryUiState.class, "isDeleteButtonEnabled", "isDeleteButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).isDeleteButtonEnabled;
    }
}
