package app.effects.ui;

import app.exportimport.ExportViewState;
import lambdas.PropertyReference;

/**
 * Property reference that reads exportWindowState, but from ExportViewState rather than
 * VeldaDexViewState.
 */
public final class ExportWindowStateAccessor extends PropertyReference {
    public static final ExportWindowStateAccessor INSTANCE = new ExportWindowStateAccessor();

    public ExportWindowStateAccessor() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        // Passing any other type throws ClassCastException.
        return ((ExportViewState) obj).exportWindowState;
    }
}
