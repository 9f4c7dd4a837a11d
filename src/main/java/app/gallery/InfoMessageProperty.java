package app.gallery;

import lambdas.PropertyReference2;

/**
 * Property reference for GalleryUiState.infoMessage, shared through INSTANCE.
 */
public final class InfoMessageProperty extends PropertyReference2 {
    public static final InfoMessageProperty INSTANCE = new InfoMessageProperty();

    public InfoMessageProperty() {
        super(GalleryUiState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).infoMessage;
    }
}
