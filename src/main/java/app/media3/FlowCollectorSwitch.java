/*
 * A Flow that hands collection of one upstream flow to FloatHashUtil.collectAt, choosing the
 * variant by the classId fixed at construction. Each collect call passes the collector, the
 * variant index, the upstream and the continuation. It then either hands back the suspension
 * marker, so the caller suspends, or reports completion with Unit. The instance holds no mutable
 * state, so it can be collected many times, and each collect starts its own collectAt call.
 */
package app.media3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import internal.FloatHashUtil;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorSwitch implements Flow {
    /**
     * Picks the collectAt variant. Values 0 to 28 pass through as themselves, and every other
     * value, negative or above 28, is sent as 29.
     */
    public final int classId;
    /**
     * The flow whose collection collectAt performs. It is passed over unchanged on every collect
     * call.
     */
    public final Flow $upstream;

    /**
     * No check is made on classId here. An out-of-range value only shows up at collect time, where
     * it is sent as index 29.
     */
    public FlowCollectorSwitch(Flow upstream, int classId) {
        this.classId = classId;
        this.$upstream = upstream;
    }

    /**
     * Runs one collection of the upstream through collectAt. The result is either
     * COROUTINE_SUSPENDED or Unit, never collectAt's own value from a call that did not suspend.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Completion value for any branch whose collectAt call finished without suspending.
        Unit unit = Unit.INSTANCE;
        int classId = this.classId;
        Flow upstream = this.$upstream;
        // The cases differ only in the index they pass. A new index above 29 needs its own case,
        // because the default branch would send it as 29. For example, classId 7 calls collectAt
        // with 7, while classId 35 or -1 calls it with 29.
        switch (classId) {
            case 0:
                // The continuation is passed along unchanged, so if collectAt suspends it resumes
                // the caller of collect directly.
                Object collectAt = FloatHashUtil.collectAt(flowCollector, 0, upstream, continuation);
                // A COROUTINE_SUSPENDED return must be passed up unchanged so the caller suspends
                // and is resumed later through its continuation. Any other return value is dropped
                // and replaced by Unit.
                return collectAt == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt : unit;
            case 1:
                Object collectAt2 = FloatHashUtil.collectAt(flowCollector, 1, upstream, continuation);
                return collectAt2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt2 : unit;
            case 2:
                Object collectAt3 = FloatHashUtil.collectAt(flowCollector, 2, upstream, continuation);
                return collectAt3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt3 : unit;
            case 3:
                Object collectAt4 = FloatHashUtil.collectAt(flowCollector, 3, upstream, continuation);
                return collectAt4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt4 : unit;
            case 4:
                Object collectAt5 = FloatHashUtil.collectAt(flowCollector, 4, upstream, continuation);
                return collectAt5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt5 : unit;
            case 5:
                Object collectAt6 = FloatHashUtil.collectAt(flowCollector, 5, upstream, continuation);
                return collectAt6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt6 : unit;
            case 6:
                Object collectAt7 = FloatHashUtil.collectAt(flowCollector, 6, upstream, continuation);
                return collectAt7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt7 : unit;
            case 7:
                Object collectAt8 = FloatHashUtil.collectAt(flowCollector, 7, upstream, continuation);
                return collectAt8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt8 : unit;
            case 8:
                Object collectAt9 = FloatHashUtil.collectAt(flowCollector, 8, upstream, continuation);
                return collectAt9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt9 : unit;
            case 9:
                Object collectAt10 = FloatHashUtil.collectAt(flowCollector, 9, upstream, continuation);
                return collectAt10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt10 : unit;
            case 10:
                Object collectAt11 = FloatHashUtil.collectAt(flowCollector, 10, upstream, continuation);
                return collectAt11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt11 : unit;
            case 11:
                Object collectAt12 = FloatHashUtil.collectAt(flowCollector, 11, upstream, continuation);
                return collectAt12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt12 : unit;
            case 12:
                Object collectAt13 = FloatHashUtil.collectAt(flowCollector, 12, upstream, continuation);
                return collectAt13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt13 : unit;
            case 13:
                Object collectAt14 = FloatHashUtil.collectAt(flowCollector, 13, upstream, continuation);
                return collectAt14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt14 : unit;
            case 14:
                Object collectAt15 = FloatHashUtil.collectAt(flowCollector, 14, upstream, continuation);
                return collectAt15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt15 : unit;
            case 15:
                Object collectAt16 = FloatHashUtil.collectAt(flowCollector, 15, upstream, continuation);
                return collectAt16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt16 : unit;
            case 16:
                Object collectAt17 = FloatHashUtil.collectAt(flowCollector, 16, upstream, continuation);
                return collectAt17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt17 : unit;
            case 17:
                Object collectAt18 = FloatHashUtil.collectAt(flowCollector, 17, upstream, continuation);
                return collectAt18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt18 : unit;
            case 18:
                Object collectAt19 = FloatHashUtil.collectAt(flowCollector, 18, upstream, continuation);
                return collectAt19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt19 : unit;
            case 19:
                Object collectAt20 = FloatHashUtil.collectAt(flowCollector, 19, upstream, continuation);
                return collectAt20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt20 : unit;
            case 20:
                Object collectAt21 = FloatHashUtil.collectAt(flowCollector, 20, upstream, continuation);
                return collectAt21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt21 : unit;
            case 21:
                Object collectAt22 = FloatHashUtil.collectAt(flowCollector, 21, upstream, continuation);
                return collectAt22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt22 : unit;
            case 22:
                Object collectAt23 = FloatHashUtil.collectAt(flowCollector, 22, upstream, continuation);
                return collectAt23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt23 : unit;
            case 23:
                Object collectAt24 = FloatHashUtil.collectAt(flowCollector, 23, upstream, continuation);
                return collectAt24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt24 : unit;
            case 24:
                Object collectAt25 = FloatHashUtil.collectAt(flowCollector, 24, upstream, continuation);
                return collectAt25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt25 : unit;
            case 25:
                Object collectAt26 = FloatHashUtil.collectAt(flowCollector, 25, upstream, continuation);
                return collectAt26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt26 : unit;
            case 26:
                Object collectAt27 = FloatHashUtil.collectAt(flowCollector, 26, upstream, continuation);
                return collectAt27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt27 : unit;
            case 27:
                Object collectAt28 = FloatHashUtil.collectAt(flowCollector, 27, upstream, continuation);
                return collectAt28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt28 : unit;
            case 28:
                Object collectAt29 = FloatHashUtil.collectAt(flowCollector, 28, upstream, continuation);
                return collectAt29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt29 : unit;
            default:
                // Handles 29 itself as well as every out-of-range classId, so no value falls
                // through without a collectAt call.
                Object collectAt30 = FloatHashUtil.collectAt(flowCollector, 29, upstream, continuation);
                return collectAt30 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectAt30 : unit;
        }
    }
}
