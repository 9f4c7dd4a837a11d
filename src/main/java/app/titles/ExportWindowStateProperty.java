/*
 * Kotlin property reference to ExportViewState's exportWindowState, shared as one singleton; get
 * casts the argument to ExportViewState and returns the field as stored.
 */
package app.titles;

import app.exportimport.ExportViewState;

public final class ExportWindowStateProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExportViewState) obj).exportWindowState;
    }
}
