package app.diagnostics;

import app.exportimport.ExportViewState;

import ol.PropertyReference1Impl;

/**
 * Property accessor for isExportFinished; the signature describes a boolean getter.
 */
public final class IsExportFinishedReference extends PropertyReference1Impl {

    public static final IsExportFinishedReference INSTANCE = new IsExportFinishedReference();

    public IsExportFinishedReference() {
        super(ExportViewState.class, "isExportFinished", "isExportFinished()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ExportViewState) receiver).isExportFinished;
    }
}
