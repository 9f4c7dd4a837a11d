package app.audio.filters;

import app.exportimport.ExportViewState;
import ol.t_2;

/**
 * Property reference that reads exportWindowState from an ExportViewState, so observers can select
 * just that field.
 */
public final class ExportWindowStateProperty extends t_2 {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;");
    }

    @Override
    public Object get(Object obj) {
        return ((ExportViewState) obj).exportWindowState;
    }
}
