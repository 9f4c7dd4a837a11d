package app.storyline

import kotlinx.coroutines.flow.FlowCollector
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Collector of the cleanup flags observed by the storyline: 5 the clips flag (task A), 6 the
 * tracks flag (task B), 7 the track list flag (task C). Each flag is kept in the view model.
 */
class StorylineFlowCollector(val viewModel: StorylineViewModel, val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (kind) {
            5 -> viewModel.setClipsCleanupEnabled(value)
            6 -> viewModel.setTracksCleanupEnabled(value)
            7 -> viewModel.setTrackListCleanupEnabled(value)
            else -> throw IllegalStateException("unknown case $kind")
        }
    }
}
