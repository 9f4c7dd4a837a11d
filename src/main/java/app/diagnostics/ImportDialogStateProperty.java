/*
 * Reflective read-only property reference to ImportViewState.importDialogState, shared through the
 * single INSTANCE; get casts its argument to ImportViewState, so any other type throws
 * ClassCastException.
 */
package app.diagnostics;

import app.exportimport.ImportViewState;

public final class ImportDialogStateProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ImportDialogStateProperty INSTANCE = new ImportDialogStateProperty();

    public ImportDialogStateProperty() {
        super(ImportViewState.class, "importDialogState", "getImportDialogState()Lcom/pelnodor/luma/service/ImportService$ImportState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ImportViewState) object).importDialogState;
    }
}
