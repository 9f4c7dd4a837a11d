/*
 * Listens for fit-mode ids and writes each into the editor's view state: emit maps the id through
 * FitMode.fromId and toFitModeType, then swaps the result into a copy of the current state.
 */
package app.editor3;

import com.pelnodor.luma.domain.entity.FitMode;
import com.pelnodor.luma.domain.entity.FitModeKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class FitModeCollector implements FlowCollector {
    public final EditorViewModel viewModel;

    public FitModeCollector(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value must be a Number; any other type fails this cast.
        int fitModeId = ((Number) obj).intValue();
        EditorViewModel editorViewModel = this.viewModel;
        // Mask 8187 keeps every field except defaultFitModeType.
        editorViewModel.updateState(ViewState.copy(EditorViewModel.currentState(editorViewModel), null, 0.0f, FitModeKt.toFitModeType(FitMode.Companion.fromId(fitModeId)), 0L, null, false, null, null, false, false, null, 0L, 8187));
        return Unit.INSTANCE;
    }
}
