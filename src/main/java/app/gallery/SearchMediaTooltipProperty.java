/*
 * Exposes the searchMediaTooltip string of GalleryUiState as a shared one-argument Kotlin property
 * reference.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SearchMediaTooltipProperty extends PropertyReference1Impl {
    public static final SearchMediaTooltipProperty INSTANCE = new SearchMediaTooltipProperty();

    public SearchMediaTooltipProperty() {
        super(GalleryUiState.class, "searchMediaTooltip", "getSearchMediaTooltip()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-GalleryUiState argument fails the cast with ClassCastException.
        return ((GalleryUiState) obj).searchMediaTooltip;
    }
}
