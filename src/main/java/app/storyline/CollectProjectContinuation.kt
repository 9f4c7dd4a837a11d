/*
 * Collects the cleanup-enabled flow on the IO dispatcher and passes each value, with
 * clipStyleCollector(), to collectProject.
 */
package app.storyline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun StoryLineViewModel.collectProjectContinuation() {
    helpAndSettingsRepo.getCleanupEnabled()
        .flowOn(Dispatchers.IO)
        .collect { projectInteractor.collectProject(it, clipStyleCollector()) }
}
