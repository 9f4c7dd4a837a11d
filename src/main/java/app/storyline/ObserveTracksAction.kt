/*
 * Collects the default transition duration setting from the cleanup repository, with only the
 * upstream flow on Dispatchers.IO. Each value goes to a StorylineActionHandler built with 6, and
 * collection suspends until completion.
 */
package app.storyline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.settings2.getDefaultTransitionDurationFlow
import app.storyline.StoryLineViewModel as StorylineViewModel

class ObserveTracksAction(private val viewModel: StorylineViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cleanupRepository.getDefaultTransitionDurationFlow().flowOn(Dispatchers.IO).collect(StorylineActionHandler(viewModel, 6))
    }
}
