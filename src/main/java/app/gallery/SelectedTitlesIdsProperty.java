/*
 * Exposes the selectedTitlesIds set of GalleryUiState as a shared one-argument Kotlin property
 * reference.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedTitlesIdsProperty extends PropertyReference1Impl {
    public static final SelectedTitlesIdsProperty INSTANCE = new SelectedTitlesIdsProperty();

    public SelectedTitlesIdsProperty() {
        super(GalleryUiState.class, "selectedTitlesIds", "getSelectedTitlesIds()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-GalleryUiState argument fails the cast.
        return ((GalleryUiState) obj).selectedTitlesIds;
    }
}
