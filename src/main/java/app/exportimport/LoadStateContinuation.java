/*
 * Resumption frame for ExportViewModel.exportAsMedia. When resumed it stores the result, sets the
 * sign bit of resultFlags, and re-enters exportAsMedia with three nulls and itself as the
 * continuation.
 */
package app.exportimport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadStateContinuation extends ContinuationImpl {
    public ExportViewModel L$0;
    public ExportViewState L$1;
    public Object result;
    public int resultFlags;
    public final ExportViewModel presenter;

    public LoadStateContinuation(ExportViewModel exportViewModel, Continuation continuation) {
        super(continuation);
        this.presenter = exportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.presenter.exportAsMedia(null, null, null, this);
    }
}
