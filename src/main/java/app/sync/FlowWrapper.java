/*
 * Forwards collection of the upstream flow to FloatHashUtil.collectMapped, passing target, a
 * variant number, upstream and the caller's continuation. The variant number equals index when
 * index is 0 through 28, and is 29 for every other index, negative ones included.
 * COROUTINE_SUSPENDED from collectMapped passes through so the caller suspends; anything else
 * becomes Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flowimpl.FloatHashUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects the upstream flow through the mapping variant selected by the index.
 */
public final class FlowWrapper implements Flow {

    /**
     * Fixed per instance, so one FlowWrapper always collects with the same variant. For example, a
     * wrapper built with index 5 passes 5 on every collect call.
     */
    public final int index;
    /**
     * Not read until collect runs; building a FlowWrapper starts no collection.
     */
    public final Flow upstream;

    /**
     * Takes upstream first and index second, the reverse of the field order. No range check is
     * done, so any int is accepted.
     */
    public FlowWrapper(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector target, Continuation continuation) {
        // This is the value returned when collectMapped finishes without suspending.
        Object unit = Unit.INSTANCE;
        int index = this.index;
        Flow upstream = this.upstream;
        // The cases differ only in the literal each passes. Keep each literal equal to its case
        // label, or a wrapper will collect with a different variant than its index names.
        switch (index) {
            case 0: {
                Object o = FloatHashUtil.collectMapped(target, 0, upstream, continuation);
                // This is an identity check against the COROUTINE_SUSPENDED singleton. Only that
                // marker is passed through; any other returned object, null included, is replaced
                // by Unit.
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 1: {
                Object o = FloatHashUtil.collectMapped(target, 1, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 2: {
                Object o = FloatHashUtil.collectMapped(target, 2, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 3: {
                Object o = FloatHashUtil.collectMapped(target, 3, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 4: {
                Object o = FloatHashUtil.collectMapped(target, 4, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 5: {
                Object o = FloatHashUtil.collectMapped(target, 5, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 6: {
                Object o = FloatHashUtil.collectMapped(target, 6, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 7: {
                Object o = FloatHashUtil.collectMapped(target, 7, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 8: {
                Object o = FloatHashUtil.collectMapped(target, 8, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 9: {
                Object o = FloatHashUtil.collectMapped(target, 9, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 10: {
                Object o = FloatHashUtil.collectMapped(target, 10, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 11: {
                Object o = FloatHashUtil.collectMapped(target, 11, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 12: {
                Object o = FloatHashUtil.collectMapped(target, 12, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 13: {
                Object o = FloatHashUtil.collectMapped(target, 13, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 14: {
                Object o = FloatHashUtil.collectMapped(target, 14, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 15: {
                Object o = FloatHashUtil.collectMapped(target, 15, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 16: {
                Object o = FloatHashUtil.collectMapped(target, 16, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 17: {
                Object o = FloatHashUtil.collectMapped(target, 17, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 18: {
                Object o = FloatHashUtil.collectMapped(target, 18, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 19: {
                Object o = FloatHashUtil.collectMapped(target, 19, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 20: {
                Object o = FloatHashUtil.collectMapped(target, 20, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 21: {
                Object o = FloatHashUtil.collectMapped(target, 21, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 22: {
                Object o = FloatHashUtil.collectMapped(target, 22, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 23: {
                Object o = FloatHashUtil.collectMapped(target, 23, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 24: {
                Object o = FloatHashUtil.collectMapped(target, 24, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 25: {
                Object o = FloatHashUtil.collectMapped(target, 25, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 26: {
                Object o = FloatHashUtil.collectMapped(target, 26, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 27: {
                Object o = FloatHashUtil.collectMapped(target, 27, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 28: {
                Object o = FloatHashUtil.collectMapped(target, 28, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            default: {
                // Reached for any index outside 0–28. For example, index 30 or -1 passes 29 here,
                // the one variant with no case label of its own.
                Object o = FloatHashUtil.collectMapped(target, 29, upstream, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
        }
    }
}
