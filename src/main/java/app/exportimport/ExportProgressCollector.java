/*
 * Turns each ExportState emitted during an export into a view-state update on ExportViewModel.
 * StateExported closes the view model and marks the export finished. The three progress events
 * each swap the window state for a matching in-progress state. Every branch copies the current
 * state and writes it back, so each update builds on the previous one. Events of any other type
 * change nothing.
 */
package app.exportimport;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import app.transfer.StateExported;
import app.transfer.ExportState;
import app.transfer.ExportOptions;
import app.transfer.ExportRangeRequest;
import app.transfer.ExportStatusEvent;

public final class ExportProgressCollector implements FlowCollector {
    public final ExportViewModel $viewModel;

    public ExportProgressCollector(ExportViewModel exportViewModel) {
        this.$viewModel = exportViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ExportState exportEvent = (ExportState) obj;
        ExportViewModel exportViewModel = this.$viewModel;
        if (exportEvent instanceof StateExported) {
            // close() runs before the state write. Mask 11 (1+2+8) keeps the window state, preset
            // and project, so only isExportFinished becomes true.
            exportViewModel.close();
            exportViewModel.setViewState(ExportViewState.copy$default((ExportViewState) exportViewModel.getCurrentValue(), null, null, true, null, 11));
        } else if (exportEvent instanceof ExportStatusEvent) {
            ExportStatusEvent statusEvent = (ExportStatusEvent) exportEvent;
            // Mask 14 (2+4+8) keeps the preset, finished flag and project, and replaces only the
            // window state.
            exportViewModel.setViewState(ExportViewState.copy$default((ExportViewState) exportViewModel.getCurrentValue(), new ExportWindowState.UploadingInProgress(statusEvent.exportType, statusEvent.totalSizeBytes, statusEvent.fileSize), null, false, null, 14));
        } else if (exportEvent instanceof ExportOptions) {
            ExportOptions exportOptions = (ExportOptions) exportEvent;
            exportViewModel.setViewState(ExportViewState.copy$default((ExportViewState) exportViewModel.getCurrentValue(), new ExportWindowState.WritingInProgress(exportOptions.exportType, exportOptions.duration, exportOptions.frameRate, exportOptions.progress, exportOptions.isIntermediate), null, false, null, 14));
        } else if (exportEvent instanceof ExportRangeRequest) {
            ExportRangeRequest rangeRequest = (ExportRangeRequest) exportEvent;
            // The percent is computed in float and truncated by the cast: frame 3 of 8 gives 300/8
            // = 37.5, stored as 37. If totalFrameCount is 0, the float division yields Infinity
            // (cast to Integer.MAX_VALUE) or, for frame 0, NaN (cast to 0).
            exportViewModel.setViewState(ExportViewState.copy$default(ExportViewModel.getState(exportViewModel), new ExportWindowState.ArchiveWritingInProgress(rangeRequest.message, (int) ((rangeRequest.frameIndex * 100.0f) / rangeRequest.totalFrameCount)), null, false, null, 14));
        }
        return Unit.INSTANCE;
    }
}
