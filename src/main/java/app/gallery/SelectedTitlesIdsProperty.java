package app.gallery;

import internal.PropertyReference2;

/**
 * Property reference that reads the selectedTitlesIds set from a GalleryUiState.
 */
public final class SelectedTitlesIdsProperty extends PropertyReference2 {
    public static final SelectedTitlesIdsProperty INSTANCE = new SelectedTitlesIdsProperty();

    public SelectedTitlesIdsProperty() {
        super(GalleryUiState.class, "selectedTitlesIds", "getSelectedTitlesIds()Ljava/util/Set;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).selectedTitlesIds;
    }
}
