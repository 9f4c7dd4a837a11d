/*
 * Saved coroutine frame for ExportInteractor.tryToExportAudioFilter: label holds the resume point,
 * service and name hold locals, and invokeSuspend re-enters the method after storing the resumed
 * value in result.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportAudioFilter}. */
public final class DurationSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public String name;
    public Object result;

    public DurationSuspendState(ExportInteractor owner, Continuation completion) {
        // Links this frame to the caller's continuation, whose context ContinuationImpl adopts.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToExportAudioFilter(0L, null, this);
    }
}
