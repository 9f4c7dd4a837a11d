package eo;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Facade for the shrunk kotlinx.coroutines helper that the decompiled view models and progress
 * trackers call under this name: each member is StateFlowKt.MutableStateFlow(value).
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> B(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> createStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> stateFlowOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
