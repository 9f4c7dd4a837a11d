/*
 * Collects values for ExportViewModel, with the kind given at construction choosing how. Kind 0
 * treats each value as an ExportCompleted result: an ErrorState forwards its cause to
 * errorEmitter, and a FileUploaded shows a file-uploaded dialog. Any other kind treats the value
 * as a Project and stores it in the view state.
 */
package app.exportimport;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.transfer.ErrorState;
import app.transfer.ExportCompleted;
import app.transfer.FileUploaded;

public final class ExportEventCollector implements FlowCollector {
    public final int kind;
    public final ExportViewModel $viewModel;

    public ExportEventCollector(ExportViewModel exportViewModel, int i) {
        this.kind = i;
        this.$viewModel = exportViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ExportCompleted exportResult = (ExportCompleted) obj;
                // Results that are neither ErrorState nor FileUploaded are ignored and just return
                // Unit.
                if (exportResult instanceof ErrorState) {
                    Object emit = this.$viewModel.errorEmitter.emit(((ErrorState) exportResult).cause, continuation);
                    // Returning COROUTINE_SUSPENDED lets the collector suspend until errorEmitter
                    // takes the error; any other result falls through to Unit.
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (exportResult instanceof FileUploaded) {
                    this.$viewModel.showFileUploaded(new ShowFileUploadedDialog(((FileUploaded) exportResult).destination, ((FileUploaded) exportResult).fileType));
                }
                return obj2;
            default:
                // Mask 7 (bits 1, 2 and 4) keeps the window state, preset and finished flag, so
                // only the project is replaced.
                this.$viewModel.setViewState(ExportViewState.copy$default(ExportViewModel.getState(this.$viewModel), null, null, false, (Project) obj, 7));
                return obj2;
        }
    }
}
