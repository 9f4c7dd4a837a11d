/*
 * For each asset, drops a stale cache entry. It then caches a lazily started processAsset job by
 * asset id and emits it to oscillogramJobs. A lazy job does nothing until something starts it.
 */
package app.player4

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun PlayerViewModel.refreshAssets(mediaAssets: List<MediaAsset>): Unit = run {
        mediaAssets.forEach {
            val shouldStopCollecting = audioOscillogramGrabber.shouldStopCollecting(
                it.assetSrc,
                it.origOffset,
                it.origTrimPosition
            )

            if (shouldStopCollecting)
                oscillogramCache.remove(it.id)

            // A cached asset is still rescheduled whenever the grabber is not running, and the new
            // job replaces its old entry.
            if (!oscillogramCache.containsKey(it.id) || !audioOscillogramGrabber.isRunning) {
                val call = coroutineScope.launch(start = CoroutineStart.LAZY) {
                    processAsset(it)
                }

                oscillogramCache[it.id] = call
                oscillogramJobs.emit(call)
            }
        }
    }
