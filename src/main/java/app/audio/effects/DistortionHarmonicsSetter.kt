/*
 * Puts the rounded value into decimation on an enabled copy of the held Distortion filter and
 * reports it through onFilterChanged; the cast throws ClassCastException if the holder holds
 * another filter type.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import kotlin.math.roundToInt

class DistortionHarmonicsSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Distortion
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                decimation = factor.roundToInt()
            )
        )
    }
}
