/*
 * Flow whose collect behaviour depends on an integer kind fixed at construction. For kinds 0 to 7
 * it collects one upstream flow and sends each value through a CacheMappingCollector built from
 * the same kind, the downstream collector and the payload. Kind 8 and every other value pass an
 * array of flows, the downstream collector, DefaultValueProvider.NullValue and an m0_2 built from
 * the payload to l3.D. In every branch a suspended result is passed up unchanged, and any other
 * result becomes Unit.
 */
package app.sync;

import app.ui.mediasources.DefaultValueProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowDispatcherY4 implements Flow {
    /**
     * Selects the branch in collect; it also tags each CacheMappingCollector or m0_2 built there.
     */
    public final int kind;
    /**
     * A single Flow for kinds 0 to 7, or a Flow[] for any other kind; a mismatch throws
     * ClassCastException when collect runs.
     */
    public final Object flows;
    /**
     * Passed unchanged to every CacheMappingCollector or m0_2 that collect builds.
     */
    public final Object payload;

    public FlowDispatcherY4(int i, Object obj, Object obj2) {
        this.kind = i;
        this.flows = obj;
        this.payload = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DefaultValueProvider defaultValueProvider = DefaultValueProvider.NullValue;
        Object obj = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.flows;
        // Kinds 0-7 collect a single upstream flow through a mapping collector; the others combine an array of flows.
        switch (i) {
            case 0:
                {
                    // Kind 0 collects with new CacheMappingCollector(0, flowCollector, payload);
                    // kind 3 likewise passes 3, so each mapping collector receives the kind that
                    // selected its branch.
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(0, flowCollector, obj2), continuation);
                    // COROUTINE_SUSPENDED is returned as is so that the caller suspends too; any
                    // other completion value is replaced by Unit.
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 1:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(1, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 2:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(2, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 3:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(3, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 4:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(4, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 5:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(5, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 6:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(6, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 7:
                {
                    Object collected = ((Flow) obj3).collect(new CacheMappingCollector(7, flowCollector, obj2), continuation);
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : obj;
                }
            case 8:
                {
                    // The flows must be held as a Flow[]; a single Flow here throws
                    // ClassCastException.
                    Flow[] flowArray = (Flow[]) obj3;
                    Object combined = com.google.android.gms.internal.measurement.l3.D(continuation, defaultValueProvider,
                            new ho.m0_2(null, obj2, 1), flowCollector, flowArray);
                    return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : obj;
                }
            default:
                {
                    // Kind 9, -1 or any other value outside 0 to 8 falls through to this branch.
                    Flow[] flowArray = (Flow[]) obj3;
                    Object combined = com.google.android.gms.internal.measurement.l3.D(continuation, defaultValueProvider,
                            new ho.m0_2(null, obj2, 2), flowCollector, flowArray);
                    return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : obj;
                }
        }
    }
}
