/*
 * Reflective property reference to the exportWindowState field of ExportViewState. The shared
 * INSTANCE returns the field as stored, and the getter signature given to super names its declared
 * ExportWindowState type.
 */
package app.projectlist.bindings;

import app.exportimport.ExportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExportWindowStateProperty extends PropertyReference1Impl {
    public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

    public ExportWindowStateProperty() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ExportViewState) receiver).exportWindowState;
    }
}
