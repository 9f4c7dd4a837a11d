/*
 * A singleton kept for generic property code. The field name and getter signature let that code
 * resolve the property, and get reads it from a given GalleryUiState.
 */
package app.gallery;

import runtime.PropertyReference2;

/**
 * Property reference reading valsaraKeywordPanelState from a GalleryUiState, typed to the panel
 * state.
 */
public final class ValsaraKeywordPanelStateProperty extends PropertyReference2 {
    public static final ValsaraKeywordPanelStateProperty INSTANCE = new ValsaraKeywordPanelStateProperty();

    public ValsaraKeywordPanelStateProperty() {
        super(GalleryUiState.class, "valsaraKeywordPanelState", "getValsaraKeywordPanelState()Lcom/pelnodor/luma/ui/screens/gallery/ValsaraKeywordPanelState;");
    }

    @Override
    public final Object get(Object obj) {
        // This returns whatever the state holds, such as an EmptyKeywordsState or a KeywordsState,
        // with no conversion.
        return ((GalleryUiState) obj).valsaraKeywordPanelState;
    }
}
