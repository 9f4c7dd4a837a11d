package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference reading currentSelectedValsara from GalleryUiState, so the field can be
 * passed around as a getter.
 */
public final class CurrentValsaraProperty extends PropertyReference1Impl {
public static final CurrentValsaraProperty instance = new CurrentValsaraProperty();

public CurrentValsaraProperty() {
super(GalleryUiState.class, "currentSelectedValsara", "getCurrentSelectedValsara()Lcom/pelnodor/luma/domain/entity/storyblocks/items/StoryblocksModel$Valsara;", 0);
}

@Override
    public final Object get(Object obj) {
    return ((GalleryUiState) obj).currentSelectedValsara;
}
}
