package internal;

/** The helper class the files name internal.ViewFinder: only the flow collecting helper TitleFlowCollector calls. */
public final class ViewFinder {

    /** Collects [flow] into [collector] in a new coroutine of [scope] (FlowKt.launchIn of the collecting flow). */
    public static kotlinx.coroutines.Job launchCollect(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope,
            kotlinx.coroutines.flow.FlowCollector collector) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(flow, (value, continuation) -> collector.emit(value, (kotlin.coroutines.Continuation) continuation)), scope);
    }
}
