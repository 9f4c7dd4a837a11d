/*
 * Property reference that reads the export window state from an ExportViewState, so callers can
 * observe that one field of the export screen's state.
 */
package app.storyline;

import app.exportimport.ExportViewState;
import runtime.PropertyReference2;

public final class ExportWindowStateProperty extends PropertyReference2 {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;");
    }

    @Override
    public final Object get(Object state) {
        return ((ExportViewState)state).exportWindowState;
    }
}
