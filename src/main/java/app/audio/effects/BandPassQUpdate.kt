/*
 * Writes each Float it receives into bandWidth of the item's BandPass filter, sets isEnabled to
 * true and passes the new filter on.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class BandPassQUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(q: Float) {
        // Throws ClassCastException if the item holds another filter type.
        val pass = (item.audioFilter as AudioFilter.BandPass).copy(
            isEnabled = true,
            bandWidth = q
        )
        presenter.onFilterChanged?.invoke(pass)
    }
}
