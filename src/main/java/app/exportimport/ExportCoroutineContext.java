/*
 * A coroutine exception handler that serves both the export and the import view model, with kind
 * choosing the branch. The constructor used sets kind (0 for ExportViewModel, 1 for
 * ImportViewModel) and stores the owner and the path. On an uncaught throwable, handleException
 * casts owner back according to kind. It then hands the owner's coroutineScope and a recovery
 * block carrying the throwable, owner and path to l3.R0.
 */
package app.exportimport;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;


import app.viewmodel.StateViewModel;

public final class ExportCoroutineContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Set only by the constructors, so it always matches owner's real type; the casts in
     * handleException depend on this.
     */
    public final int kind;
    public final StateViewModel owner;
    public final ExportImportPath $path;

    public ExportCoroutineContext(ExportViewModel exportViewModel, ExportImportPath exportImportPath) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = exportViewModel;
        this.$path = exportImportPath;
    }

    public ExportCoroutineContext(ImportViewModel importViewModel, ExportImportPath exportImportPath) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.owner = importViewModel;
        this.$path = exportImportPath;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                ExportViewModel exportViewModel = (ExportViewModel) this.owner;
                // The export branch passes no dispatcher and gives UnauthorizedRetryContinuation
                // the failing coroutineContext as well.
                l3.R0(exportViewModel.coroutineScope, null, null, new UnauthorizedRetryContinuation(th, exportViewModel, this.$path, coroutineContext, null), 3);
                return;
            default:
                ImportViewModel importViewModel = (ImportViewModel) this.owner;
                // The import branch passes the owner's own dispatcher, and HandleLoadError gets no
                // context.
                l3.R0(importViewModel.coroutineScope, importViewModel.getDispatcher(), null, new HandleLoadError(th, importViewModel, this.$path, null), 2);
                return;
        }
    }
}
