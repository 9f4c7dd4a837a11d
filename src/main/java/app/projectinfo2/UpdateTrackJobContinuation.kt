package app.projectinfo2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ProjectTransitionManager.updateTrackJob(trackName: String?, state: Boolean) {
    projectInfoRepository.selectMediaGalleryState(trackName, state)
    // Cancels the earlier collector first so that only one id observer runs.
    mediaByIdJob?.cancel()
    if (trackName != null) {
        // A null track name clears the job with no replacement.
        mediaByIdJob = coroutineScope.launch { collectById(trackName) }
    }
}

/** [updateTrackJob] as the step GalleryMediaSelectionTask runs: the info window shows the media [trackName] (a gallery src). */
class UpdateTrackJobContinuation(private val manager: ProjectTransitionManager, private val trackName: String?, private val state: Boolean) {
    suspend fun invoke(scope: CoroutineScope) = manager.updateTrackJob(trackName, state)
}
