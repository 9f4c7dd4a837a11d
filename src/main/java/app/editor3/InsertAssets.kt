/*
 * Routes a batch of media to an insert routine chosen by target track, batch size and asset type.
 * The inserts run on Dispatchers.IO, except transition preparation. The interactor is notified of
 * the assets afterwards.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Routes the assets to the matching insert routine, then reports them to the project interactor. */
internal suspend fun EditorViewModel.insertAssets(
    assets: List<MediaAsset>,
    isMainTrack: Boolean,
    isOverlayTrack: Boolean,
    allowAudio: Boolean,
    trackIndex: Int
) {
    // Throws NoSuchElementException on an empty list, so callers must pass at least one asset.
    val asset = assets.first()
    // Branch order matters. A transition aimed at the main or overlay track is silently dropped,
    // while a multi-asset batch always takes the third branch, whatever its first element is.
    when {
        isMainTrack -> {
            if (asset !is MediaAsset.Transition) {
                withContext(Dispatchers.IO) { insertMainTrackAssets(assets) }
            }
        }
        isOverlayTrack -> {
            if (asset !is MediaAsset.Transition) {
                withContext(Dispatchers.IO) { insertOverlayAssets(assets) }
            }
        }
        // For example, two clips that are not for the main or overlay track are inserted together
        // at trackIndex.
        assets.size > 1 -> {
            withContext(Dispatchers.IO) {
                insertInTransaction(clips = assets, trackIndex = trackIndex, replaceExisting = allowAudio)
            }
        }
        asset is MediaAsset.Transition -> prepareTransition(asset)
        asset is MediaAsset.Audio && !allowAudio -> {
            withContext(Dispatchers.IO) { InsertAudioInTransaction(this@insertAssets, asset, trackIndex) }
        }
        else -> {
            val single = listOf(asset)
            withContext(Dispatchers.IO) {
                insertInTransaction(clips = single, trackIndex = trackIndex, replaceExisting = allowAudio)
            }
        }
    }
    // Runs after every branch, including when a transition was skipped.
    projectInteractor.onMediaAddedToTimeline(assets)
}
