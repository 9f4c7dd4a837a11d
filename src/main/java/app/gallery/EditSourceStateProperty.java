package app.gallery;

import app.exportimport.ImportViewState;
import internal.PropertyReference2;

/**
 * Reflective property reference that reads editSourceState from an ImportViewState. Get throws
 * ClassCastException for any other type.
 */
public final class EditSourceStateProperty extends PropertyReference2 {
    public static final EditSourceStateProperty INSTANCE = new EditSourceStateProperty();

    public EditSourceStateProperty() {
        super(ImportViewState.class, "editSourceState", "getEditSourceState()Lcom/pelnodor/luma/domain/entity/exportimport/editsource/EditSourceState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).editSourceState;
    }
}
