/*
 * Saved coroutine frame for ExportInteractor.tryToSaveExportedMedia, keeping two untyped values
 * across suspension besides the resumed value in result.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code saveExportedMedia}. */
public final class ResultSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public Object value;
    public Object result;
    public Object input;

    public ResultSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into result, leaving value and input as they were saved.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToSaveExportedMedia(null, null, this);
    }
}
