/*
 * Asks the info repository to refresh its state in one suspending call.
 */
package app.projectinfo2

internal suspend fun ProjectTransitionManager.loadAll() {
    projectInfoRepository.refreshState()
}
