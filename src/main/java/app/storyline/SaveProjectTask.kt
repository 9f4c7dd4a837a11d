/*
 * Saves the project through the view model's projectInteractor.saveProject; the coroutine scope
 * argument is ignored.
 */
package app.storyline

import kotlinx.coroutines.CoroutineScope
import app.storyline.StoryLineViewModel as StorylineViewModel

class SaveProjectTask(private val viewModel: StorylineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.saveProject()
    }
}
