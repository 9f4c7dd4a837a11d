package app.gallery;

import internal.PropertyReference2;

/**
 * Property reference that reads searchMediaTooltip, a String, from a GalleryUiState passed to get.
 */
public final class SearchMediaTooltipProperty extends PropertyReference2 {
    public static final SearchMediaTooltipProperty INSTANCE = new SearchMediaTooltipProperty();

    public SearchMediaTooltipProperty() {
        super(GalleryUiState.class, "searchMediaTooltip", "getSearchMediaTooltip()Ljava/lang/String;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).searchMediaTooltip;
    }
}
