package app.gallery;

import jvm.PropertyReference2;

/**
 * Property reference reading currentSelectedValsara from GalleryUiState, so the field can be
 * passed around as a getter.
 */
public final class CurrentValsaraProperty extends PropertyReference2 {
public static final CurrentValsaraProperty instance = new CurrentValsaraProperty();

public CurrentValsaraProperty() {
super(GalleryUiState.class, "currentSelectedValsara", "getCurrentSelectedValsara()Lcom/pelnodor/luma/domain/entity/storyblocks/items/StoryblocksModel$Valsara;");
}

@Override
    public final Object get(Object obj) {
    return ((GalleryUiState) obj).currentSelectedValsara;
}
}
