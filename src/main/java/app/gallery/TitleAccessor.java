package app.gallery;

import ol.t_2;

/**
 * Property reference for GalleryUiState.title, used as a shared singleton.
 */
public final class TitleAccessor extends t_2 {
    public static final TitleAccessor instance = new TitleAccessor();

    public TitleAccessor() {
        super(GalleryUiState.class, "title", "getTitle()Ljava/lang/String;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).title;
    }
}
