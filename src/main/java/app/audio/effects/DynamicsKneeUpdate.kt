/*
 * Sets expansionThreshold of the item's DynamicsProcessor filter to each Float it receives, forces
 * isEnabled to true and forwards the copy to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class DynamicsKneeUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(knee: Float) {
        val processor = (item.audioFilter as AudioFilter.DynamicsProcessor).copy(
            isEnabled = true,
            expansionThreshold = knee
        )
        presenter.onFilterChanged?.invoke(processor)
    }
}
