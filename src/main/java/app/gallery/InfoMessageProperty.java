/*
 * Property reference to GalleryUiState.infoMessage, shared as INSTANCE; get casts the receiver to
 * GalleryUiState and returns that field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoMessageProperty extends PropertyReference1Impl {
    public static final InfoMessageProperty INSTANCE = new InfoMessageProperty();

    public InfoMessageProperty() {
        super(GalleryUiState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).infoMessage;
    }
}
