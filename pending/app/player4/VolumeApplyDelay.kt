package app.player4

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The task AssetsMediaInfoUpdater launches after a new player got its assets ("volume is applied in a separate
 * coroutine"), with the view model and the load's source position.
 * Behaviour not shown by any caller: the player is loaded with the project's volume already (PlaybackInitCoroutine
 * passes it to VideoPlayer.load), and no file shows a further step, so nothing more is done.
 */
class VolumeApplyDelay(
    private val viewModel: PlayerViewModel,
    private val sourceState: Ref.LongRef,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: PlayerViewModel, sourceState: Ref.LongRef, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, sourceState)

    override suspend fun invoke(scope: CoroutineScope) {}
}
