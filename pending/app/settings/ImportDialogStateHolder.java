package app.settings;

import app.transfer.ImportDialogState;
import app.transfer.ImportStateDone;

import continuation.Continuation;

import core.Unit;

import coroutine.AudioFormatter;

import flow.Flow;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class ImportDialogStateHolder implements FlowSource, FlowCollector {

    /**
     * Holds only the latest import dialog state, and collectors receive the current value first.
     */
    public final MutableStateFlow state;

    public ImportDialogStateHolder() {
        // The initial state is ImportStateDone, before any update.
        ImportStateDone initial = ImportStateDone.INSTANCE;
        this.state = AudioFormatter.createStateFlow(initial);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Never suspends, because setting a state value replaces the current one synchronously.
        update((ImportDialogState) value);
        return Unit.INSTANCE;
    }

    @Override
    public final Flow asFlow() {
        return new ReadOnlyStateFlow(state);
    }

    public final void update(ImportDialogState value) {
        state.setValue(value);
    }
}
