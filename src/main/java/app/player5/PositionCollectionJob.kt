package app.player5

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes, sending every emitted value to one PositionCollector.
 */
suspend fun positionCollectionJob(flow: Flow<Long>, controller: PlayerViewModel) {
    flow.collect(PositionCollector(controller))
}
