/*
 * Collects fit mode ids from a flow and writes each one into the view state as a fit mode type.
 */
package app.obvidor;

import com.pelnodor.luma.domain.entity.FitMode;
import com.pelnodor.luma.domain.entity.FitModeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FitModeCollector implements FlowCollector {
    public final VeldaDexViewModel viewModel;

    public FitModeCollector(VeldaDexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object modeId, Continuation continuation) {
        // Each emission must be a Number. Its int value is resolved with FitMode.fromId and then
        // converted by toFitModeType before the state copy.
        int fitModeId = ((Number) modeId).intValue();

        VeldaDexViewModel viewModel = this.viewModel;
        VeldaDexViewState currentState = VeldaDexViewModel.stateOf(viewModel);

        FitMode.Companion companion = FitMode.Companion;
        FitMode fitMode = companion.fromId(fitModeId);

        currentState = VeldaDexViewState.copy(
            currentState,
            false, null, 0L, null, null, false, null,
            false, null, null, false, 0L, 0L, false,
            null, null, null, FitModeKt.toFitModeType(fitMode), null,
            null, false, null, null, null, null,
            null, null, false, false, null, 0, 0,
            null, null, null, null, null, -262145,
            127
        );

        // Every emission, even one repeating the previous id, writes a new state; emit returns
        // Unit without suspending.
        viewModel.setViewState(currentState);

        return Unit.INSTANCE;
    }
}
