/*
 * Suspension frame for ExportInteractor.prepareMediaSettingsWindow. It holds the label, the latest
 * result, four untyped slots and a list. When it resumes, it calls that method again, passing this
 * frame and nulls for the four arguments.
 */
package app.export.pipeline;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportPresetStep extends ContinuationImpl {
    public int label;
    public final ExportInteractor pipeline;
    public Object result;
    // Locals kept across suspension points.
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object spilledFourth;
    /**
     * Raw List slot. Like the spilled slots above, it is never assigned in this class and starts
     * out null.
     */
    public List items;

    public ExportPresetStep(ExportInteractor pipeline, Continuation completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.prepareMediaSettingsWindow(null, null, null, null, this);
    }
}
