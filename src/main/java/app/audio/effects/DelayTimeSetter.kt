/*
 * Sets delayTimeSec on an enabled copy of the held Delay filter to the value rounded to a whole
 * number but kept as a Float, then passes the copy to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import kotlin.math.roundToInt

class DelayTimeSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Delay
        // Example: 1.4 becomes 1.0 and 1.5 becomes 2.0; NaN makes roundToInt throw.
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                delayTimeSec = factor.roundToInt().toFloat()
            )
        )
    }
}
