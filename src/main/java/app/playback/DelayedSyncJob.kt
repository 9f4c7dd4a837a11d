/*
 * Waits 700 ms, then passes the items to the interactor's restoreMissingAssets.
 */
package app.playback

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.delay

suspend fun delayedSyncJob(repository: ProjectInteractor, items: List<MediaAsset>) {
    delay(700L)

    repository.restoreMissingAssets(items)
}
