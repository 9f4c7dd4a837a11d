package app.gallery;

import ol.t_2;

/**
 * Property reference for GalleryUiState.isColorTagButtonEnabled, boxed as a Boolean.
 */
public final class ColorTagEnabledAccessor extends t_2 {
    public static final ColorTagEnabledAccessor instance = new ColorTagEnabledAccessor();

    public ColorTagEnabledAccessor() {
        super(GalleryUiState.class, "isColorTagButtonEnabled", "isColorTagButtonEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GalleryUiState) obj).isColorTagButtonEnabled);
    }
}
