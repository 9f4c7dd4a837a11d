package app.diagnostics;

import app.exportimport.ImportViewState;

/**
 * Property reference that reads importDialogState from an ImportViewState.
 */
public final class ImportDialogStateProperty extends ol.t_2 {
    public static final ImportDialogStateProperty INSTANCE = new ImportDialogStateProperty();

    public ImportDialogStateProperty() {
        super(ImportViewState.class, "importDialogState", "getImportDialogState()Lcom/pelnodor/luma/service/ImportService$ImportState;");
    }

    @Override
    public final Object get(Object object) {
        return ((ImportViewState) object).importDialogState;
    }
}
