package app.gallery;

import ol.t_2;

/**
 * Property reference for the previewed item id, which may be null.
 */
public final class PreviewedIdAccessor extends t_2 {
    public static final PreviewedIdAccessor instance = new PreviewedIdAccessor();

    public PreviewedIdAccessor() {
        super(GalleryUiState.class, "previewiedId", "getPreviewiedId()Ljava/lang/Integer;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).previewiedId;
    }
}
