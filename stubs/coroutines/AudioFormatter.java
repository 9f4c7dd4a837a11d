package coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Facade for kotlinx.coroutines' MutableStateFlow builder under the name the view models use. */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** StateFlowKt.MutableStateFlow */
    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
