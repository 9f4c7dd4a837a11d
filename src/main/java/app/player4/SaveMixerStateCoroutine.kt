package app.player4

/**
 * Track volumes are applied but never persisted to the database here.
 */
internal suspend fun PlayerViewModel.SaveMixerStateCoroutine(
    mixerState: Map<String, Any>
) {
    // do not save mixer state to db
    projectInteractor.applyTrackVolumes("PlayerViewModel::saveProjectMixerState without save to db", mixerState, saveToDatabase = false)
}
