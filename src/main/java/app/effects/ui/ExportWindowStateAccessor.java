/*
 * Gives the exportWindowState field of ExportViewState as a Kotlin one-argument property
 * reference, shared through INSTANCE, for code that selects that state out of the export view
 * state.
 */
package app.effects.ui;

import app.exportimport.ExportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads exportWindowState, but from ExportViewState rather than
 * VeldaDexViewState.
 */
public final class ExportWindowStateAccessor extends PropertyReference1Impl {
    public static final ExportWindowStateAccessor INSTANCE = new ExportWindowStateAccessor();

    public ExportWindowStateAccessor() {
        super(ExportViewState.class, "exportWindowState", "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExportViewState) obj).exportWindowState;
    }
}
