package app.gallery;

import jvm.PropertyReference2;

/**
 * Property reference reading viewTypeDirectionType from GalleryUiState, so the sort setting can be
 * observed on its own.
 */
public final class ViewTypeDirectionTypeProperty extends PropertyReference2 {
public static final ViewTypeDirectionTypeProperty instance = new ViewTypeDirectionTypeProperty();

public ViewTypeDirectionTypeProperty() {
super(GalleryUiState.class, "viewTypeDirectionType", "getViewTypeDirectionType()Lcom/pelnodor/luma/domain/entity/viewsort/ViewTypeDirectionType;");
}

@Override
    public final Object get(Object obj) {
    return ((GalleryUiState) obj).viewTypeDirectionType;
}
}
