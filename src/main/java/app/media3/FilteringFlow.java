/*
 * Wraps an upstream Flow so that its emissions go into a StoryblocksFlowMapper built around the
 * downstream collector and the search API. The variant chosen at construction selects which mapper
 * variant is used, and nothing else differs between the two branches.
 */
package app.media3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through a {@link StoryblocksFlowMapper} of the given variant.
 */
public final class FilteringFlow implements Flow {
    public final int variant$1;
    public final Flow sync$1;
    public final StoryblocksSearchApi syncMediator$1;

    public FilteringFlow(Flow flow, StoryblocksSearchApi storyblocksSearchApi, int i) {
        this.variant$1 = i;
        this.sync$1 = flow;
        this.syncMediator$1 = storyblocksSearchApi;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        // Variant 0 maps with mapper variant 0; any other value, such as 1 or 7, falls to the
        // default branch and uses mapper variant 1.
        switch (this.variant$1) {
            case 0:
                Object collect = this.sync$1.collect(new StoryblocksFlowMapper(flowCollector, this.syncMediator$1, 0), continuation);
                // COROUTINE_SUSPENDED is passed back so the caller suspends together with the
                // upstream collection; any other result is replaced by Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return obj;
            default:
                Object collect2 = this.sync$1.collect(new StoryblocksFlowMapper(flowCollector, this.syncMediator$1, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return obj;
        }
    }
}
