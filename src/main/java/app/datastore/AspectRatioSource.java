/*
 * Wraps a Flow so that collecting it hands the collector, the source and a fixed operator number
 * to FloatHashUtil.collect. The number comes from index at construction: values 0 through 28 pass
 * through unchanged, and any other value, negative included, is sent as 29. The forwarded call's
 * result is folded into the coroutine protocol. A COROUTINE_SUSPENDED marker is returned as is so
 * the caller suspends, and anything else becomes Unit, so collection completes with no value.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flowops.FloatHashUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects the source flow through the operator that {@link #index} selects.
 */
public final class AspectRatioSource implements Flow {
    /**
     * Operator number chosen at construction; being final, a given instance always passes the same
     * number to FloatHashUtil.collect.
     */
    public final int index;
    /**
     * Upstream flow; this class never collects it itself but hands it unchanged to
     * FloatHashUtil.collect together with the downstream collector.
     */
    public final Flow source;

    /**
     * Takes the source first and the index second; no range check happens here, and out-of-range
     * indexes are only mapped when collect runs.
     */
    public AspectRatioSource(Flow source, int i) {
        this.index = i;
        this.source = source;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the forwarded call suspended, letting the caller wait for
     * the continuation to resume, and Unit otherwise; exceptions thrown by FloatHashUtil.collect
     * propagate unchanged.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Holds the forwarded call's return value so the branch can test it against the suspension
        // marker.
        Object result;
        // Both fields are read into locals once, before the switch, and each branch uses them only
        // as arguments to the forwarded call.
        int i = this.index;
        Flow flow = this.source;
        // The branches differ only in the constant passed, which equals the case label, so a
        // change to the forwarding has to be repeated in every branch.
        switch (i) {
            // Index 0 example: if FloatHashUtil.collect(collector, 0, flow, continuation) returns
            // COROUTINE_SUSPENDED, that marker is returned; any other value, null included,
            // becomes Unit.
            case 0:
                Object obj = FloatHashUtil.collect(collector, 0, flow, continuation);
                // Reading the marker after the call has no effect on the outcome, since it is a
                // fixed enum constant.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj;
                // Identity comparison suffices because COROUTINE_SUSPENDED is a single enum
                // constant; the non-suspended value from FloatHashUtil is discarded, so the
                // collector's caller never sees it.
                return result == coroutineSingletons ? result : Unit.INSTANCE;
            case 1:
                Object obj2 = FloatHashUtil.collect(collector, 1, flow, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj2;
                return result == coroutineSingletons2 ? result : Unit.INSTANCE;
            // Cases 2 through 28 repeat the same call, marker read and folding, each with its own
            // constant.
            case 2:
                Object obj3 = FloatHashUtil.collect(collector, 2, flow, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj3;
                return result == coroutineSingletons3 ? result : Unit.INSTANCE;
            case 3:
                Object obj4 = FloatHashUtil.collect(collector, 3, flow, continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj4;
                return result == coroutineSingletons4 ? result : Unit.INSTANCE;
            case 4:
                Object obj5 = FloatHashUtil.collect(collector, 4, flow, continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj5;
                return result == coroutineSingletons5 ? result : Unit.INSTANCE;
            case 5:
                Object obj6 = FloatHashUtil.collect(collector, 5, flow, continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj6;
                return result == coroutineSingletons6 ? result : Unit.INSTANCE;
            // Index 6 example: a collector attached to an instance built with index 6 is routed
            // through operator 6, and a suspended result comes back as the marker.
            case 6:
                Object obj7 = FloatHashUtil.collect(collector, 6, flow, continuation);
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj7;
                return result == coroutineSingletons7 ? result : Unit.INSTANCE;
            case 7:
                Object obj8 = FloatHashUtil.collect(collector, 7, flow, continuation);
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj8;
                return result == coroutineSingletons8 ? result : Unit.INSTANCE;
            case 8:
                Object obj9 = FloatHashUtil.collect(collector, 8, flow, continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj9;
                return result == coroutineSingletons9 ? result : Unit.INSTANCE;
            case 9:
                Object obj10 = FloatHashUtil.collect(collector, 9, flow, continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj10;
                return result == coroutineSingletons10 ? result : Unit.INSTANCE;
            // Index 10 shows the pattern holds past single digits: collect(collector, 10, flow,
            // continuation), folded the same way.
            case 10:
                Object obj11 = FloatHashUtil.collect(collector, 10, flow, continuation);
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj11;
                return result == coroutineSingletons11 ? result : Unit.INSTANCE;
            case 11:
                Object obj12 = FloatHashUtil.collect(collector, 11, flow, continuation);
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj12;
                return result == coroutineSingletons12 ? result : Unit.INSTANCE;
            case 12:
                Object obj13 = FloatHashUtil.collect(collector, 12, flow, continuation);
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj13;
                return result == coroutineSingletons13 ? result : Unit.INSTANCE;
            case 13:
                Object obj14 = FloatHashUtil.collect(collector, 13, flow, continuation);
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj14;
                return result == coroutineSingletons14 ? result : Unit.INSTANCE;
            case 14:
                Object obj15 = FloatHashUtil.collect(collector, 14, flow, continuation);
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj15;
                return result == coroutineSingletons15 ? result : Unit.INSTANCE;
            // Index 15 passes 15; the label-to-constant mapping stays one to one for every
            // explicit case.
            case 15:
                Object obj16 = FloatHashUtil.collect(collector, 15, flow, continuation);
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj16;
                return result == coroutineSingletons16 ? result : Unit.INSTANCE;
            case 16:
                Object obj17 = FloatHashUtil.collect(collector, 16, flow, continuation);
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj17;
                return result == coroutineSingletons17 ? result : Unit.INSTANCE;
            case 17:
                Object obj18 = FloatHashUtil.collect(collector, 17, flow, continuation);
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj18;
                return result == coroutineSingletons18 ? result : Unit.INSTANCE;
            case 18:
                Object obj19 = FloatHashUtil.collect(collector, 18, flow, continuation);
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj19;
                return result == coroutineSingletons19 ? result : Unit.INSTANCE;
            case 19:
                Object obj20 = FloatHashUtil.collect(collector, 19, flow, continuation);
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj20;
                return result == coroutineSingletons20 ? result : Unit.INSTANCE;
            case 20:
                Object obj21 = FloatHashUtil.collect(collector, 20, flow, continuation);
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj21;
                return result == coroutineSingletons21 ? result : Unit.INSTANCE;
            // Index 21 forwards 21; no explicit case shares its constant with another, so no two
            // explicit indexes select the same operator.
            case 21:
                Object obj22 = FloatHashUtil.collect(collector, 21, flow, continuation);
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj22;
                return result == coroutineSingletons22 ? result : Unit.INSTANCE;
            case 22:
                Object obj23 = FloatHashUtil.collect(collector, 22, flow, continuation);
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj23;
                return result == coroutineSingletons23 ? result : Unit.INSTANCE;
            case 23:
                Object obj24 = FloatHashUtil.collect(collector, 23, flow, continuation);
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj24;
                return result == coroutineSingletons24 ? result : Unit.INSTANCE;
            case 24:
                Object obj25 = FloatHashUtil.collect(collector, 24, flow, continuation);
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj25;
                return result == coroutineSingletons25 ? result : Unit.INSTANCE;
            case 25:
                Object obj26 = FloatHashUtil.collect(collector, 25, flow, continuation);
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj26;
                return result == coroutineSingletons26 ? result : Unit.INSTANCE;
            case 26:
                Object obj27 = FloatHashUtil.collect(collector, 26, flow, continuation);
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj27;
                return result == coroutineSingletons27 ? result : Unit.INSTANCE;
            case 27:
                Object obj28 = FloatHashUtil.collect(collector, 27, flow, continuation);
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj28;
                return result == coroutineSingletons28 ? result : Unit.INSTANCE;
            // Index 28 is the last explicit label; index 29 has no case of its own and reaches
            // default, where 29 is passed anyway.
            case 28:
                Object obj29 = FloatHashUtil.collect(collector, 28, flow, continuation);
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj29;
                return result == coroutineSingletons29 ? result : Unit.INSTANCE;
            // Every index outside 0 to 28, such as 30 or -1, lands here and is sent as 29, so
            // those instances behave exactly like one built with 29.
            default:
                Object obj30 = FloatHashUtil.collect(collector, 29, flow, continuation);
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                result = obj30;
                // Same folding as the explicit cases, so the default path differs from them only
                // in the constant.
                return result == coroutineSingletons30 ? result : Unit.INSTANCE;
        }
    }
}
