package eo;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Facade for kotlinx.coroutines.flow.StateFlowKt under the name the decompiled files use.
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value) */
    public static MutableStateFlow B(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value) */
    public static MutableStateFlow createStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value) */
    public static MutableStateFlow stateFlowOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** The static factory holder R8 merged here (player4.PlayerModule's renderQueue): cache.ProviderFactory 9, the ducking settings mapper. */
    public static final app.cache.ProviderFactory provider = new app.cache.ProviderFactory(9);
}
