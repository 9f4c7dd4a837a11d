package concurrency;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Facade for kotlinx.coroutines.flow.StateFlowKt under the name the decompiled files use
 * (app/player5/PlayerViewModel).
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> stateOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
