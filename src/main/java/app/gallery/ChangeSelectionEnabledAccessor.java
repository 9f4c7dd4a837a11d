package app.gallery;

import ol.t_2;

/**
 * Property reference for GalleryUiState.isChangeSelectionButtonEnabled, boxing the value as a
 * Boolean.
 */
public final class ChangeSelectionEnabledAccessor extends t_2 {
    public static final ChangeSelectionEnabledAccessor instance = new ChangeSelectionEnabledAccessor();

    public ChangeSelectionEnabledAccessor() {
        super(GalleryUiState.class, "isChangeSelectionButtonEnabled", "isChangeSelectionButtonEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GalleryUiState) obj).isChangeSelectionButtonEnabled);
    }
}
