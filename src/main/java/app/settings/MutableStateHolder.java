/*
 * Keeps a StorylineState in a MutableStateFlow that starts at ExtractorTypeMapper.INSTANCE and
 * exposes it read-only. emit and update set the value directly without suspending, and a value
 * equal to the current one is not passed to collectors.
 */
package app.settings;

import app.transfer.ExtractorTypeMapper;
import app.transfer.StorylineState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MutableStateHolder implements FlowSource, kotlinx.coroutines.flow.FlowCollector {

    public final MutableStateFlow state;

    public MutableStateHolder() {
        ExtractorTypeMapper initial = ExtractorTypeMapper.INSTANCE;
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type fails here with ClassCastException before the state changes.
        update((StorylineState) value);
        return Unit.INSTANCE;
    }

    @Override
    public final Flow asFlow() {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }

    public final void update(StorylineState value) {
        state.setValue(value);
    }
}
