/*
 * Each Float it gets is stored as lowpassCutoffFreq on a copy of the item's Delay filter, which is
 * enabled and sent to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class DelayFeedbackUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(feedback: Float) {
        val delay = (item.audioFilter as AudioFilter.Delay).copy(
            isEnabled = true,
            lowpassCutoffFreq = feedback
        )
        // A null onFilterChanged drops the update without any error.
        presenter.onFilterChanged?.invoke(delay)
    }
}
