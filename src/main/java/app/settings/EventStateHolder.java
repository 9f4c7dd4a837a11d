/*
 * Holds the current PipetteEvent in a MutableStateFlow that starts as a HideEvent with no target
 * and no color, and exposes it read-only. emit replaces the value and returns Unit directly,
 * because a state flow stores a value without suspending.
 */
package app.settings;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EventStateHolder implements kotlinx.coroutines.flow.FlowCollector, FlowSource {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new HideEvent(null, null));

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PipetteEvent event = (PipetteEvent) value;
        state.emit(event, continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final Flow asFlow() {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }
}
