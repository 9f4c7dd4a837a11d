/*
 * Passes the current clip list and playback position, converted from milliseconds to seconds (2500
 * becomes 2.5), to updateProjectStateDefaults, with controllerId as the notify message.
 */
package app.obvidor

public suspend fun VeldaDexViewModel.fetchClipsJob(controllerId: String) {
    projectInteractor.updateProjectStateDefaults(
        clipList = getCurrentValue().project.allClips,
        positionSeconds = getCurrentValue().currentPositionMs.toDouble() / 1000,
        notifyMessage = controllerId
    )
}
