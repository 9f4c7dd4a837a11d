/*
 * Exposes GalleryUiState's currentSelectedMedia as a Kotlin one-argument property reference; the
 * shared INSTANCE reads the field directly from whichever state object it is given.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentSelectedMediaReference extends PropertyReference1Impl {
    public static final CurrentSelectedMediaReference INSTANCE = new CurrentSelectedMediaReference();

    public CurrentSelectedMediaReference() {
        super(GalleryUiState.class, "currentSelectedMedia", "getCurrentSelectedMedia()Lcom/pelnodor/luma/domain/entity/gallery/GalleryMediaModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).currentSelectedMedia;
    }
}
