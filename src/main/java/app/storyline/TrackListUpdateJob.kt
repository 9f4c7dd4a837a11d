package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset

/** The lasso's selection reaches the storyline view model (StorylineTouchDispatcher.onAssetsSelected). */
internal suspend fun TrackListUpdateJob(viewModel: StoryLineViewModel, mediaAssets: List<MediaAsset>) {
    viewModel.selectedAssets = mediaAssets
}
