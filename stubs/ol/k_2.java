package ol;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The helper class the files name ol.k_2: the app's own helpers under this name; l collects a flow
 * in a scope, J0/I0 throttle and debounce (RateLimits.kt).
 */
public final class k_2 {
    private k_2() {
    }

    /**
     * Collects flow in scope (launch { flow.collect(collector) }); the collector is a FlowCollector
     * or a suspend lambda of the value (Function2 of value and continuation).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job l(Flow flow, CoroutineScope scope, Object collector) {
        final FlowCollector flowCollector = collector instanceof FlowCollector
                ? (FlowCollector) collector
                : (value, continuation) -> ((Function2) collector).invoke(value, continuation);
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> flow.collect(flowCollector, continuation));
    }

    /** The app's throttle (RateLimits.throttleFirst): the first value of every window goes on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function1 J0(long waitMs, CoroutineScope scope, Function1 action) {
        return RateLimits.throttleFirst(waitMs, scope, action);
    }

    /** The app's debounce (RateLimits.debounce): a value goes on once waitMs passed without another. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function1 I0(long waitMs, CoroutineScope scope, Function1 action) {
        return RateLimits.debounce(waitMs, scope, action);
    }
}
