package app.obvidor

public suspend fun VeldaDexViewModel.fetchClipsJob(controllerId: String) {
    // The position is converted from milliseconds to seconds, e.g. 2500 ms becomes 2.5.
    projectInteractor.updateProjectStateDefaults(
        clips = getCurrentValue().project.getAllClips(),
        position = getCurrentValue().currentPositionMs.toDouble() / 1000,
        controllerId = controllerId
    )
}
