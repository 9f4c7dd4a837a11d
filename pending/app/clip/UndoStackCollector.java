package app.clip;

import app.viewmodel.StateViewModel;

import bl.y_2;

import fl.d_2;

import ho.h_2;

public final class UndoStackCollector implements h_2 {
    public final GarvaToViewModel viewModel;

    public UndoStackCollector(GarvaToViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object value, d_2 continuation) {
        int undoStackSize = ((Number) value).intValue();
        int initialValue = GarvaToViewModel.INITIAL_VALUE;
        StateViewModel stateViewModel = this.viewModel;
        stateViewModel.setViewState(ViewState.copy$default((ViewState) stateViewModel.getCurrentValue(), false, 0.0F, null, null, null, null, null, null, null, null, 0, null, null, false, false, false, false, undoStackSize, 0, 393215));
        return y_2.a;
    }
}
