/*
 * Writes each emitted redo stack size into the view model's state. The value arrives as a boxed
 * Number, and mask 262143 has every bit set except 262144, so only redoStackSize is replaced.
 */
package app.clip;

import app.viewmodel.StateViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RedoStackCollector implements FlowCollector {
    public final GarvaToViewModel viewModel;

    public RedoStackCollector(GarvaToViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int redoStackSize = ((Number) value).intValue();
        int initialValue = GarvaToViewModel.INITIAL_VALUE;
        StateViewModel stateViewModel = this.viewModel;
        // Every other field keeps its current value, so the undo size and the selection are
        // untouched.
        stateViewModel.setViewState(ViewState.copy$default((ViewState) stateViewModel.getCurrentValue(), false, 0.0F, null, null, null, null, null, null, null, null, 0, null, null, false, false, false, false, 0, redoStackSize, 262143));
        return Unit.INSTANCE;
    }
}
