/*
 * Sets cutoffFreq to the raw value on an enabled copy of the held HighShelf filter and forwards
 * the copy through onFilterChanged; the cast throws if the holder holds another filter type.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class HighShelfFrequencySetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.HighShelf
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                cutoffFreq = factor
            )
        )
    }
}
