/*
 * Wraps ImportViewState's importWindowState field as a property reference; the shared INSTANCE's
 * get casts its argument and returns the field.
 */
package app.projectlist.bindings;

import app.exportimport.ImportViewState;
import runtime.PropertyReference2;

public final class ImportWindowStateAccessor extends PropertyReference2 {
    public static final ImportWindowStateAccessor INSTANCE = new ImportWindowStateAccessor();

    public ImportWindowStateAccessor() {
        super(ImportViewState.class, "importWindowState",
                "getImportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/importing/ImportWindowState;");
    }

    @Override
    public final Object get(Object o) {
        return ((ImportViewState) o).importWindowState;
    }
}
