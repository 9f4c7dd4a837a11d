/*
 * Runs DuplicateSelectedAssetsAction through the project interactor's applyTrackHeaderMixer under
 * a fixed tag; the coroutine scope argument is not used.
 */
package app.storyline

import kotlinx.coroutines.CoroutineScope
import app.storyline.StoryLineViewModel as StorylineViewModel

class DuplicateSelectedAssetsTask(private val viewModel: StorylineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.applyTrackHeaderMixer(tag = "StoryLineViewModel::duplicateSelectedAssets", block = DuplicateSelectedAssetsAction(viewModel))
    }
}
