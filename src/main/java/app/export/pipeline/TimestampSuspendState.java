/*
 * Saved coroutine frame for ExportInteractor.tryToExportLutPreset, keeping a long timestamp, a
 * path and a name across suspension; invokeSuspend stores the resumed value and re-enters the
 * method.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportLutPreset}. */
public final class TimestampSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public long timestamp;
    public String path;
    public String name;
    public Object result;

    public TimestampSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The long parameter is 0L on re-entry, so the saved timestamp is kept only in this frame.
        return owner.tryToExportLutPreset(0L, null, null, this);
    }
}
