/*
 * Reloads an audio or video asset in the player. It pauses playback, shows loading, fetches a
 * remote preview that is not yet downloaded, and loads gallery markers on the IO dispatcher. It
 * then clears loading with those markers and starts the position timer with the resolved asset.
 * Audio and video follow the same steps, each with its own preview resolver and marker loader.
 */
package app.editor2

import com.pelnodor.luma.domain.entity.MediaAsset
import app.media3.MediaDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.media3.AudioPreviewCacher
import app.media3.ResolvePreviewCoroutine

class RefreshAssetFiles(
    private val owner: PlayerViewModel,
    private val asset: MediaAsset
) {

    suspend operator fun invoke() {
        owner.pause()
        // Waits 100 ms after pausing before the loading flag is set.
        delay(DELAY_VALUE)

        owner.setViewState(owner.getViewState().copy(isLoading = true))

        when (asset) {
            is MediaAsset.Audio -> {
                var a: MediaAsset.Audio = asset
                val remoteFile = asset.remoteFile

                // A remote file that is not downloaded yet is fetched first; the original asset is kept on failure
                if (remoteFile != null && !remoteFile.isDownloaded) {
                    // This is an unchecked cast, so it throws if the preview repository is not a
                    // MediaDownloader.
                    val b = owner.mediaPreviewInteractor.valsaraPreviewRepo as MediaDownloader
                    a = withContext(Dispatchers.IO) { AudioPreviewCacher(asset, b).cache() } as MediaAsset.Audio? ?: asset
                }

                val c = withContext(Dispatchers.IO) { LoadAudioMarkers(owner, asset).invoke() }

                owner.setViewState(
                    owner.getViewState().copy(
                        isLoading = false,
                        galleryMarkerList = c
                    )
                )

                // The timer gets the downloaded copy when one was produced, otherwise the passed
                // asset.
                owner.positionUpdateTimer(a)
            }

            is MediaAsset.Video -> {
                var a: MediaAsset.Video = asset
                val remoteFile = asset.remoteFile

                if (remoteFile != null && !remoteFile.isDownloaded) {
                    val b = owner.mediaPreviewInteractor.valsaraPreviewRepo as MediaDownloader
                    // Same as the audio branch; a null result keeps the passed video.
                    a = withContext(Dispatchers.IO) { ResolvePreviewCoroutine(asset, b).resolve() } as MediaAsset.Video? ?: asset
                }

                val c = withContext(Dispatchers.IO) { LoadVideoMarkers(owner, asset).invoke() }

                owner.setViewState(
                    owner.getViewState().copy(
                        isLoading = false,
                        galleryMarkerList = c
                    )
                )

                owner.positionUpdateTimer(a)
            }

            else -> {}
        }
    }
}

private const val DELAY_VALUE = 100L
