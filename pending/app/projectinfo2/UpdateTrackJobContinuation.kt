package app.projectinfo2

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
