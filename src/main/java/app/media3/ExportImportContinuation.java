/*
 * Holds the state of CompletedExportRecorder.recordExport while it is suspended. repository, path
 * and settings keep the recorder, export path and settings across suspension points, and
 * invokeSuspend re-enters recordExport with this frame.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ExportImportContinuation extends ContinuationImpl {

    public CompletedExportRecorder repository;

    public final CompletedExportRecorder owner;

    public Object result;

    public ExportImportPath path;

    public int label;

    public ExportSettings settings;

    public ExportImportContinuation(CompletedExportRecorder completedExportRecorder, Continuation continuation) {
        super(continuation);
        this.owner = completedExportRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so recordExport continues from label instead of
        // starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordExport(null, null, this);
    }
}
