/*
 * Turns a completed waveform into an AudioOscillogram and attaches it to project clips that share
 * the asset's source. It then updates the view, sends an event and persists the change.
 */
package app.player4

import app.waveform.Completed
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.isNeedUpdate

internal suspend fun PlayerViewModel.audioOscillogramUpdate(
    completed: Completed,
    asset: MediaAsset
) {
    val audioOscillogram = with(completed) {
        AudioOscillogram(oscillogram = oscillogram, offset = offset, trimPosition = trimPosition, isExactGrabbing = isExactGrabbing)
    }
    // Empty oscillogram data changes nothing.
    if (audioOscillogram.oscillogram.isNotEmpty()) {
        val assetSrc = asset.assetSrc
        // Only clips for which isNeedUpdate is false get the oscillogram. A null project skips
        // every later step.
        val updatedAssets = project()?.allClips?.filter { it.assetSrc == assetSrc && !audioOscillogram.isNeedUpdate(it) }?.onEach { mediaAsset -> mediaAsset.audioOscillogram = audioOscillogram }

        updatedAssets?.firstOrNull { it.id == selectedTab }?.let { updatedAsset ->
            setViewState(currentValue.copy(mediaOscillogram = audioOscillogram))
        }
        updatedAssets?.let { assets -> sendEvent(UpdateAudioOscillograms(assets)) }
        updatedAssets?.map { it.id }?.let { idList ->
            val isForce = !isPlayingForward()
            projectInteractor.updateAudioOscillogram(idList, audioOscillogram, isForce)
        }
    }

}
