package app.player4

import app.flow.PauseAction
import kotlinx.coroutines.delay

/**
 * Sends a pause update after 50 ms, then cancels finalizeJob 100 ms later.
 */
private suspend fun PlayerViewModel.applyDelay(position: Long) {
    delay(50L)
    playbackPositionTracker.updatePosition(position, PauseAction.INSTANCE)
    delay(100L)
    finalizeJob?.cancel()
}

/**
 * The task AssetsMediaInfoUpdater launches once a new player has its assets (Java `new VolumeApplyDelay(viewModel,
 * sourceState, null)`): [applyDelay] at the load's start position ([sourceState], the position the player was
 * initialised at).
 */
class VolumeApplyDelay(
    private val viewModel: PlayerViewModel,
    private val sourceState: kotlin.jvm.internal.Ref.LongRef,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(
        viewModel: PlayerViewModel,
        sourceState: kotlin.jvm.internal.Ref.LongRef,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, sourceState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.applyDelay(sourceState.element)
}
