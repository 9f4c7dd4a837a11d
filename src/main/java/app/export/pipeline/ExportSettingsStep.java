/*
 * Suspension frame for ExportInteractor.prepareExportInfoWindow. Besides the label and the result,
 * it has slots for export settings, destination info and an export type. On resume it stores the
 * result and calls that method again, passing this frame and nulls for the three arguments.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportSettingsStep extends ContinuationImpl {
    /**
     * These three slots are only declared here and are never assigned in this class.
     */
    public ExportSettings exportSettings;
    public ExportDestinationInfo destinationInfo;
    public ExportType exportType;
    public int label;
    public final ExportInteractor pipeline;
    public Object result;

    public ExportSettingsStep(ExportInteractor pipeline, Continuation completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks this frame as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The nulls stand in for the three arguments, so the method has to read what it needs from
        // this frame.
        return this.pipeline.prepareExportInfoWindow(null, null, null, this);
    }
}
