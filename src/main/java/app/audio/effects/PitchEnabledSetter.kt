/*
 * Maps the value to isPeakLocking on an enabled copy of the held Pitch filter and passes it to
 * onFilterChanged; 0f and -0f give false, while any other value, including NaN, gives true.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class PitchEnabledSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Pitch
        val useProcessing = !(factor == 0f)
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                isPeakLocking = useProcessing
            )
        )
    }
}
