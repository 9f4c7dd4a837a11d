package app.storyline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Collects [helpAndSettingsRepo]'s cleanup task flow on Dispatchers.Default and forwards each
 * task to [onCleanupTaskChanged].
 */
internal suspend fun StorylineViewModel.stateObserver() {
    // Only upstream operators run on Dispatchers.Default; onCleanupTaskChanged still runs in the
    // caller's context.
    helpAndSettingsRepo.getCleanupTaskD()
        .flowOn(Dispatchers.Default)
        .collect { task -> onCleanupTaskChanged(task) }
}
