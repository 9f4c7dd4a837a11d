/*
 * Applies the project interactor's default transformation for this project, then tells that same
 * interactor that the one asset was added to the timeline.
 */
package app.storyline

import app.media2.ListFactory
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.storyline.StoryLineViewModel as StorylineViewModel

class AssetListUpdater(
    private val viewModel: StorylineViewModel,
    private val asset: MediaAsset,
    private val project: Project,
) {
    suspend operator fun invoke() {
        val model = viewModel
        var interactor = model.projectInteractor
        // This transform is awaited before the added-media notification below, so the timeline
        // notification always comes second.
        interactor.transformProjectWithDefaults(
            "StorylineViewModel::afterReplaceUpdateTrack",
            ImportSourceContinuation(project, model, null)
        )
        val assets = ListFactory.of(asset)
        interactor.onMediaAddedToTimeline(assets)
    }
}
