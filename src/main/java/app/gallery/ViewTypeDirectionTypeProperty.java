/*
 * Kotlin property reference to GalleryUiState's viewTypeDirectionType, shared through one
 * instance; get casts its receiver and returns the field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewTypeDirectionTypeProperty extends PropertyReference1Impl {
public static final ViewTypeDirectionTypeProperty instance = new ViewTypeDirectionTypeProperty();

public ViewTypeDirectionTypeProperty() {
super(GalleryUiState.class, "viewTypeDirectionType", "getViewTypeDirectionType()Lcom/pelnodor/luma/domain/entity/viewsort/ViewTypeDirectionType;", 0);
}

@Override
    public final Object get(Object obj) {
    return ((GalleryUiState) obj).viewTypeDirectionType;
}
}
