/*
 * Rounds the value to an Int for delayMix, so 7.49 gives 7 and 7.5 gives 8, and sends an enabled
 * copy of the held Distortion filter to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import kotlin.math.roundToInt

class DistortionRateSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
):Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Distortion
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                delayMix = factor.roundToInt()
            )
        )
    }
}
