package app.player5

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes, sending every emitted value to one PositionCollector.
 */
suspend fun positionCollectionJob(flow: Flow<Long>, controller: PlayerViewModel) {
    flow.collect(PositionCollector(controller))
}

/** TransitionPreviewAction's collector of the renderer's playing time: [positionCollectionJob] as a launched block. */
class PlayingTimeCollector(private val flow: Flow<Long>, private val controller: PlayerViewModel) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(flow: Flow<Long>, controller: PlayerViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(flow, controller)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = positionCollectionJob(flow, controller)
}
