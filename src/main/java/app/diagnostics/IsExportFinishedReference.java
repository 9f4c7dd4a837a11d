/*
 * A Kotlin property reference to ExportViewState.isExportFinished, shared through the single
 * INSTANCE.
 */
package app.diagnostics;

import app.exportimport.ExportViewState;


public final class IsExportFinishedReference extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final IsExportFinishedReference INSTANCE = new IsExportFinishedReference();

    public IsExportFinishedReference() {
        super(ExportViewState.class, "isExportFinished", "isExportFinished()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The boolean field comes back boxed, since get returns Object.
        return ((ExportViewState) receiver).isExportFinished;
    }
}
