/*
 * Runs RemoveAssetsBeforeDragAction through applyTrackHeaderMixer with false as the first
 * argument. In this respect it differs from the other tasks here, which pass only a tag and a
 * block.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.CoroutineScope
import app.storyline.StoryLineViewModel as StorylineViewModel

class RemoveAssetsBeforeDragTask(private val viewModel: StorylineViewModel, private val trackIds: List<Int>, private val assets: List<MediaAsset>, private val asset: MediaAsset) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.applyTrackHeaderMixer(false, "StorylineViewModel::removeAssetsBeforeDrag", RemoveAssetsBeforeDragAction(trackIds, assets, asset))
    }
}
