/*
 * Holds the suspended state of ExportDestinationRepository.getExportDestinations, with one slot
 * for the repository. On resume it records the resumed value, flags label and calls that method
 * again with null and itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import domain.ExportDestinationRepository;

public final class ExportDestinationsContinuation extends ContinuationImpl {
    public ExportDestinationRepository L$0;
    public int label;
    public Object result;
    public final ExportDestinationRepository this$0;

    public ExportDestinationsContinuation(ExportDestinationRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getExportDestinations(null, this);
    }
}
