/*
 * Collects the cleanup task flow with its upstream on the IO dispatcher. Each state goes to an
 * asset refresh, a single-asset update or a player-core stop, and any other state is ignored.
 */
package app.player4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

private suspend fun PlayerViewModel.collectProjectFlow() {
    playerCleanupRepo.cleanupTask.flowOn(Dispatchers.IO).collect { projectCleanupState ->
        when (projectCleanupState) {
            is CleanupState.UpdatePlayerAssets -> updatePlayerAssets(projectCleanupState.clips, projectCleanupState.projectId, true, projectCleanupState.isAutoBuild)
            is CleanupState.UpdatePlayerAssetState -> updatePlayerAsset(projectCleanupState.mediaAsset, logTag)
            is CleanupState.Stop -> stopPlayerCore(projectCleanupState.logMessage)
            else -> {}
        }
    }
}
