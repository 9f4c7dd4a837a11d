/*
 * Keeps the import dialog state in a MutableStateFlow that starts at ImportStateDone and exposes
 * it read-only. emit and update both set the value directly, so neither suspends, and a value
 * equal to the current one reaches no collector.
 */
package app.settings;

import app.transfer.ImportDialogState;
import app.transfer.ImportStateDone;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ImportDialogStateHolder implements FlowSource, kotlinx.coroutines.flow.FlowCollector {

    public final MutableStateFlow state;

    public ImportDialogStateHolder() {
        ImportStateDone initial = ImportStateDone.INSTANCE;
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not an ImportDialogState throws ClassCastException here, before the
        // state changes.
        update((ImportDialogState) value);
        return Unit.INSTANCE;
    }

    @Override
    public final Flow asFlow() {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }

    public final void update(ImportDialogState value) {
        state.setValue(value);
    }
}
