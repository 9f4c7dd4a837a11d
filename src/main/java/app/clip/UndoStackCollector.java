/*
 * Writes each emitted undo stack size into the view model's state. The value arrives as a boxed
 * Number, and mask 393215 has every bit set except 131072, so only undoStackSize is replaced.
 */
package app.clip;

import app.viewmodel.StateViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UndoStackCollector implements FlowCollector {
    public final GarvaToViewModel viewModel;

    public UndoStackCollector(GarvaToViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int undoStackSize = ((Number) value).intValue();
        int initialValue = GarvaToViewModel.INITIAL_VALUE;
        StateViewModel stateViewModel = this.viewModel;
        // Every other field keeps its current value, so the redo size and the selection are
        // untouched.
        stateViewModel.setViewState(ViewState.copy$default((ViewState) stateViewModel.getCurrentValue(), false, 0.0F, null, null, null, null, null, null, null, null, 0, null, null, false, false, false, false, undoStackSize, 0, 393215));
        return Unit.INSTANCE;
    }
}
