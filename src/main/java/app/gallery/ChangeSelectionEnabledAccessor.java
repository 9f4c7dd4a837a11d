/*
 * Singleton Kotlin property reference that reads a boolean flag from GalleryUiState and returns it
 * boxed.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for GalleryUiState.isChangeSelectionButtonEnabled, boxing the value as a
 * Boolean.
 */
public final class ChangeSelectionEnabledAccessor extends PropertyReference1Impl {
    public static final ChangeSelectionEnabledAccessor instance = new ChangeSelectionEnabledAccessor();

    public ChangeSelectionEnabledAccessor() {
        // The name and the ()Z descriptor must match GalleryUiState's boolean getter.
        super(GalleryUiState.class, "isChangeSelectionButtonEnabled", "isChangeSelectionButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a GalleryUiState fails with ClassCastException.
        return Boolean.valueOf(((GalleryUiState) obj).isChangeSelectionButtonEnabled);
    }
}
