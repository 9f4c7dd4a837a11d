package app.storyline

import app.storyline.saveProjectBeforeExitImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the open project when the app stops (LumaApp.onStop launches it in the storyline view
 * model's scope): a snapshot of the project, selections kept, goes through
 * [saveProjectBeforeExitImpl]. [positionMs] is the editor's playhead that LumaApp read before
 * clearing its view models; the snapshot takes the playhead from the storyline view model.
 */
class SaveOpenProjectJob(
    private val viewModel: StoryLineViewModel,
    val positionMs: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveProjectBeforeExitImpl(false)
    }
}
