package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for the previewed item id, which may be null.
 */
public final class PreviewedIdAccessor extends PropertyReference1Impl {
    public static final PreviewedIdAccessor instance = new PreviewedIdAccessor();

    public PreviewedIdAccessor() {
        super(GalleryUiState.class, "previewiedId", "getPreviewiedId()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).previewiedId;
    }
}
