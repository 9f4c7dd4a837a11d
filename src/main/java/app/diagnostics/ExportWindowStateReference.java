/*
 * A Kotlin property reference to ExportViewState.exportWindowState, shared through INSTANCE so
 * code can read that field from any view state.
 */
package app.diagnostics;

import app.exportimport.ExportViewState;


public final class ExportWindowStateReference extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final ExportWindowStateReference INSTANCE = new ExportWindowStateReference();

    public ExportWindowStateReference() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an ExportViewState; any other type throws here.
        return ((ExportViewState) receiver).exportWindowState;
    }
}
