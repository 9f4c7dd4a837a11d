/*
 * Deletes a project's thumbnail, refreshes the project, then turns syncing on after 100 ms.
 */
package app.settings2

import kotlinx.coroutines.delay

suspend fun SettingsViewModel.delayedProgressReset(projectId: Long) {
    thumbnailStore.deleteThumbnail(projectId)
    newProjectInteractor.refreshProject(projectId)
    delay(100)
    setSyncing(true)
}
