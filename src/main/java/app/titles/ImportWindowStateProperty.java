package app.titles;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to ImportViewState.importWindowState; get() reads the field directly and
 * throws ClassCastException for other receiver types.
 */
public final class ImportWindowStateProperty extends PropertyReference1Impl {
    public static final ImportWindowStateProperty INSTANCE = new ImportWindowStateProperty();
     public ImportWindowStateProperty() {
        super(ImportViewState.class, "importWindowState", "getImportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/importing/ImportWindowState;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).importWindowState;
    }
}
