package app.titles;

import app.exportimport.ExportViewState;
import app.reflect.PropertyReference1Impl;

/**
 * Singleton property reference that reads the export window state from an ExportViewState, not a
 * ViewState.
 */
public final class ExportWindowStateProperty extends PropertyReference1Impl {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ExportViewState) obj).exportWindowState;
    }
}
