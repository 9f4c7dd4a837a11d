package app.gallery;

import app.lang.PropertyReference;

/**
 * Property reference to GalleryUiState.viewAndSortSettings, declared by name and JVM getter
 * signature.
 */
public final class ViewAndSortSettingsProperty extends PropertyReference {
    public static final ViewAndSortSettingsProperty INSTANCE = new ViewAndSortSettingsProperty();

    public ViewAndSortSettingsProperty() {
        super(GalleryUiState.class, "viewAndSortSettings",
                "getViewAndSortSettings()Lcom/pelnodor/luma/domain/entity/viewsort/ViewAndSortSettings;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).viewAndSortSettings;
    }
}
