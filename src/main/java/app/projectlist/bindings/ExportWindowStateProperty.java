package app.projectlist.bindings;

import app.exportimport.ExportViewState;
import app.jvm.PropertyReference2;

/**
 * Property reference to ExportViewState.exportWindowState, returning the current export window
 * state as it is.
 */
public final class ExportWindowStateProperty extends PropertyReference2 {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ExportViewState) receiver).exportWindowState;
    }
}
