/*
 * Sets cutoffFreq of the item's HighPass filter to each Float it receives, with isEnabled set to
 * true, and passes the new filter to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class HighPassFrequencyUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(frequency: Float) {
        val pass = (item.audioFilter as AudioFilter.HighPass).copy(
            isEnabled = true,
            cutoffFreq = frequency
        )
        presenter.onFilterChanged?.invoke(pass)
    }
}
