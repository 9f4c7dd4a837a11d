/*
 * Property reference to ExportViewState.exportWindowState, exposed as one shared INSTANCE; get
 * casts the receiver to ExportViewState and returns the field.
 */
package app.audio.filters;

import app.exportimport.ExportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExportWindowStateProperty extends PropertyReference1Impl {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ExportViewState) obj).exportWindowState;
    }
}
