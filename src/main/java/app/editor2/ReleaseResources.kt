package app.editor2

import app.playback.redoProject

class ReleaseResources(private val owner: PlayerViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the preview's toolbar launches it (ToolbarClickListener 4): (view model, completion), the completion unused. */
    constructor(owner: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Only this call is made; nothing else is released here.
        owner.projectInteractor.redoProject()
    }
}
