/*
 * Collects a flow in its own coroutine of a given scope and hands every value to a collector.
 */
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** A flow collected into [collector] in [scope] (app.player3.PlayerProxyCustomerCollector). */
object FlowCollection {
    /**
     * Cancelling the returned Job, or the scope, stops the collection.
     */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }
}
