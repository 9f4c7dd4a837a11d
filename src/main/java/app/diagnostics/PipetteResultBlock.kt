package app.diagnostics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainEventHandler case 4, the pipette's picked colour: the view model emits the pipette's hide
 * event with it (ApplyTrackIndexJob).
 */
class PipetteResultBlock(
    private val viewModel: EditorViewModel,
    private val value: Int?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ApplyTrackIndexJob(viewModel, value)
}
