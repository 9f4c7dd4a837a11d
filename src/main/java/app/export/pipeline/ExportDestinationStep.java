/*
 * Suspension frame for ExportInteractor.createExportTargetForPath. It keeps the label and the
 * latest result, and on resume it calls that method again, passing this frame and nulls for the
 * three arguments.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportDestinationStep extends ContinuationImpl {
    public int label;
    public final ExportInteractor pipeline;
    public Object result;

    public ExportDestinationStep(ExportInteractor pipeline, Continuation completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the lower bits of label untouched, so the step number
        // survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.createExportTargetForPath(null, null, null, this);
    }
}
