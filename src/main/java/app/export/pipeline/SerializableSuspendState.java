/*
 * Saved coroutine frame for ExportInteractor.tryToExportProject, carrying a Serializable, an
 * input, a Function3 progress callback and a boolean flag across suspension; invokeSuspend
 * re-enters the method with three nulls and itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import kotlin.jvm.functions.Function3;

/** Suspend state wrapper for {@code exportProject}. */
public final class SerializableSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public Serializable serializable;
    public Object input;
    /**
     * Same Function3 shape that FrameRateCallback invokes with progress, duration and frame rate.
     */
    public Function3 progress;
    public boolean flag;
    public Object result;

    public SerializableSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToExportProject(null, null, null, this);
    }
}
