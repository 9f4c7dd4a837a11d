/*
 * Dispatches a store event. A GalleryMediaFactory read request calls reduce when the state is
 * NothingState or is the same ExportRequest2 it captured. It is ignored once ExportCompleted is
 * reached and throws on NotificationState. An ExportRequest event goes to reduceTo.
 */
package app.datastore

class EventSuspendLambda(
    val store: DelayLowpassListener,
) : suspend (ImportSourceContinuation) -> Unit {
    override suspend fun invoke(event: ImportSourceContinuation) {
        when (event) {
            is GalleryMediaFactory -> {
                when (val state = store.state.value) {
                    is ExportCompleted -> {
                        // No-op
                    }
                    is ExportRequest2 -> {
                        // The identity check skips reduce when the state has moved on since the
                        // event was created.
                        if (state === event.lastState) {
                            store.reduce()
                        }
                    }
                    NothingState -> {
                        store.reduce()
                    }
                    is NotificationState -> {
                        throw IllegalStateException("Can't read in final state.")
                    }
                }
            }
            is ExportRequest -> {
                store.reduceTo(event)
            }
        }
    }
}
