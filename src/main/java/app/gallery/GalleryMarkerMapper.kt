package app.gallery

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector SwitchingFlow puts between its upstream flow and [downstream] ([mode] 0 or 1, chosen by
 * the flow's index); CollectorContinuation and RepositoryCallContinuation resume its [map].
 *
 * Behaviour not shown by any caller: what the two modes change in a value (the decompiled map body is
 * absent); each value is handed on as it comes.
 */
class GalleryMarkerMapper(
    private val downstream: FlowCollector<Any?>,
    val viewModel: GalleryViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        map(value)
    }

    suspend fun map(value: Any?): Any? {
        downstream.emit(value)
        return Unit
    }
}
