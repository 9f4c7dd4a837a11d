/*
 * Suspension frame for ExportInteractor.prepareExportPresetWindow. Besides the label and the
 * result, it declares slots for an export path, a file name, a preset and a second interactor
 * reference. On resume it calls that method again with this frame.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportPathStep extends ContinuationImpl {
    /**
     * This class only declares these four slots and never assigns them, so they start out null.
     */
    public ExportImportPath exportPath;
    public String fileName;
    public ExportType.ExportAsPreset exportAsPreset;
    public int label;
    public ExportInteractor pipeline2;
    public final ExportInteractor pipeline;
    public Object result;

    public ExportPathStep(ExportInteractor pipeline, Continuation completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null here, so on resume the method is given this frame and no
        // fresh inputs.
        return this.pipeline.prepareExportPresetWindow(null, null, null, this);
    }
}
