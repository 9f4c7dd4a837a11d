/*
 * Writes each Float, rounded to an Int, into wetDryMix of the item's Distortion filter, sets
 * isEnabled to true and sends the copy on.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import kotlin.math.roundToInt

class DistortionMixUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(mix: Float) {
        val distortion = (item.audioFilter as AudioFilter.Distortion).copy(
            isEnabled = true,
            wetDryMix = mix.roundToInt()
        )
        presenter.onFilterChanged?.invoke(distortion)
    }
}
