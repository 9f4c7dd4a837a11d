/*
 * Forwards a window id and a flag unchanged to the info repository's title-state update.
 */
package app.projectinfo2

internal suspend fun ProjectTransitionManager.integerState(windowId: Int?, trackId: Boolean) {
    projectInfoRepository.updateTitleState(windowId, trackId)
}
