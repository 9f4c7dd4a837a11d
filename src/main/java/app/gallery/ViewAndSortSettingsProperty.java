/*
 * Singleton property reference to GalleryUiState.viewAndSortSettings. The third constructor
 * argument is the getter's JVM signature. get casts its argument to GalleryUiState and returns the
 * field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewAndSortSettingsProperty extends PropertyReference1Impl {
    public static final ViewAndSortSettingsProperty INSTANCE = new ViewAndSortSettingsProperty();

    public ViewAndSortSettingsProperty() {
        super(GalleryUiState.class, "viewAndSortSettings",
                "getViewAndSortSettings()Lcom/pelnodor/luma/domain/entity/viewsort/ViewAndSortSettings;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).viewAndSortSettings;
    }
}
