/*
 * Resumption frame for loadExportWindowState. When resumed it keeps the result in result, sets the
 * sign bit of resultFlags, and calls loadExportWindowState again with this view model, two nulls
 * and itself as continuation.
 */
package app.exportimport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PresenterResultContinuation extends ContinuationImpl {
    public ExportViewModel L$0;
    public ExportViewState L$1;
    public Object result;
    public int resultFlags;
    public final ExportViewModel presenter;

    public PresenterResultContinuation(ExportViewModel exportViewModel, Continuation continuation) {
        super(continuation);
        this.presenter = exportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return LoadExportWindowStateCoroutineKt.loadExportWindowState(this.presenter, null, null, this);
    }
}
