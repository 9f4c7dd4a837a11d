/*
 * Copies the held Distortion filter with linearTerm set to the raw value and isEnabled set to
 * true, then hands it to onFilterChanged; when that callback is null, nothing happens.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class DistortionCurveSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
):Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Distortion
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                linearTerm = factor
            )
        )
    }
}
