/*
 * Reads the importWindowState field of ImportViewState through get; the descriptor names a
 * reference type, so no boxing takes place.
 */
package app.gallery;

import app.exportimport.ImportViewState;
import runtime.PropertyReference2;

public final class ImportWindowStateProperty extends PropertyReference2 {
    public static final ImportWindowStateProperty INSTANCE = new ImportWindowStateProperty();

    public ImportWindowStateProperty() {
        super(ImportViewState.class, "importWindowState", "getImportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/importing/ImportWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        // A non-ImportViewState argument throws ClassCastException.
        return ((ImportViewState) obj).importWindowState;
    }
}
