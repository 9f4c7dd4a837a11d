/*
 * Unless the store holds ExportCompleted, it emits a GalleryMediaFactory message with the current
 * state. It then passes the collector to a ValueMappingFlow over the store's states.
 */
package app.datastore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class LoadStateSuspendLambda(
    val store: DelayLowpassListener,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = store.state.value

        if (state !is ExportCompleted) {
            store.messages.emit(GalleryMediaFactory(state))
        }

        ValueMappingFlow(
            store.state.dropWhile(InitialStatePredicate(state, null)),
            0,
        ).c(collector)
    }
}
