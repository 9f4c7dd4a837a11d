package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportVeldaDexFilter}. */
public final class FrameRateSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public String name;
    public Object result;

    public FrameRateSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets exportVeldaDexFilter reuse this state and clear the bit before
        // reading label.
        this.label |= Integer.MIN_VALUE;
        // The zero and null are placeholders; the saved name and service hold the live values.
        return owner.tryToExportVeldaDexFilter(0L, null, this);
    }
}
