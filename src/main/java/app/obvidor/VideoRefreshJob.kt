/*
 * After 50 ms, if the selected asset is a video and either thumbnails are not updated since resume
 * or an update is pending, marks updating, records the player position, and reloads when isReady
 * is not set.
 */
package app.obvidor

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public suspend fun VeldaDexViewModel.videoRefreshJob() {
    delay(50)
    if ((!getCurrentValue().isThumbsUpdatedAfterResume || pendingUpdate) && selectedAsset is MediaAsset.Video) {
        setUpdating(true)
        updateViewState(
            getCurrentValue().copy(
                lastPositionMs = currentPlayerPositionMs()
            )
        )
        if (!isReady) coroutineScope.launch {
            reloadJob()
        }
    }
}
