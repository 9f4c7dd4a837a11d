/*
 * Stores each incoming Float unchanged as softClipGain on a copy of the item's Distortion filter,
 * enables it and forwards it to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class DistortionOutputUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(output: Float) {
        val distortion = (item.audioFilter as AudioFilter.Distortion).copy(
            isEnabled = true,
            softClipGain = output
        )
        presenter.onFilterChanged?.invoke(distortion)
    }
}
