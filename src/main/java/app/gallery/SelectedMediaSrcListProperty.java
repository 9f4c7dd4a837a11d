/*
 * Reads the selectedMediaSrcList of GalleryUiState; get returns the stored List reference without
 * copying it, and non-GalleryUiState arguments throw ClassCastException.
 */
package app.gallery;

import runtime.PropertyReference2;

public final class SelectedMediaSrcListProperty extends PropertyReference2 {
    public static final SelectedMediaSrcListProperty INSTANCE = new SelectedMediaSrcListProperty();

    public SelectedMediaSrcListProperty() {
        super(GalleryUiState.class, "selectedMediaSrcList", "getSelectedMediaSrcList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).selectedMediaSrcList;
    }
}
