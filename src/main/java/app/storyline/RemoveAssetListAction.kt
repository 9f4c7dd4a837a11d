/*
 * Runs RemoveAssetListProjectAction for the given assets through the project interactor's
 * applyTrackHeaderMixer under a fixed tag; the coroutine scope argument is not used.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.CoroutineScope
import app.storyline.StoryLineViewModel as StorylineViewModel

class RemoveAssetListAction(private val viewModel: StorylineViewModel, private val assets: List<MediaAsset>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.applyTrackHeaderMixer(tag = "StoryLineViewModel::removeAssetList", block = RemoveAssetListProjectAction(viewModel, assets))
    }
}
