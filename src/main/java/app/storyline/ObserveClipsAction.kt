/*
 * Collects the default still duration setting from the cleanup repository, with the upstream flow
 * on Dispatchers.IO. Each value goes to a StorylineActionHandler built with 5, and the call
 * suspends until the flow completes.
 */
package app.storyline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.settings2.getDefaultStillDurationFlow
import app.storyline.StoryLineViewModel as StorylineViewModel

class ObserveClipsAction(private val viewModel: StorylineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cleanupRepository.getDefaultStillDurationFlow().flowOn(Dispatchers.IO).collect(StorylineActionHandler(viewModel, 5))
    }
}
