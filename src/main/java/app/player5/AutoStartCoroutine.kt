package app.player5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TransitionPreviewAction's auto start (launched as the view model's autoStartJob when the attached preview's state
 * asks for it, isNeedAutoStart): the preview plays.
 */
class AutoStartCoroutine(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: PlayerViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.play(false)
}
