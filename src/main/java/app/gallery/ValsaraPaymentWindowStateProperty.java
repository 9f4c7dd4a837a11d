/*
 * A singleton property reference that reads from the editor's ViewState, not GalleryUiState, even
 * though it sits with the gallery references. get returns that state's payment window state.
 */
package app.gallery;

import app.editor3.ViewState;
import runtime.PropertyReference2;

/**
 * Property reference reading valsaraPaymentWindowState from the editor ViewState.
 */
public final class ValsaraPaymentWindowStateProperty extends PropertyReference2 {
    public static final ValsaraPaymentWindowStateProperty INSTANCE = new ValsaraPaymentWindowStateProperty();

    public ValsaraPaymentWindowStateProperty() {
        super(ViewState.class, "valsaraPaymentWindowState", "getValsaraPaymentWindowState()Lcom/pelnodor/luma/domain/entity/storyblocks/ValsaraPaymentWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).valsaraPaymentWindowState;
    }
}
