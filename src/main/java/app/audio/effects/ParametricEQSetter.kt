/*
 * Sets centerFreq to the raw value on an enabled copy of the held ParametricEQ filter and passes
 * it to onFilterChanged; the cast throws unless a ParametricEQ filter is held.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class ParametricEQSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.ParametricEQ
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                centerFreq = factor
            )
        )
    }
}
