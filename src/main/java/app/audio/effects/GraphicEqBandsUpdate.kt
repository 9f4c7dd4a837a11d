/*
 * Replaces graphicEQList of the item's GraphicEQ filter with the band list it receives, enables
 * the filter and forwards the copy to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ

class GraphicEqBandsUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<List<GraphicBandEQ>, Unit> {

    override operator fun invoke(bands: List<GraphicBandEQ>) {
        val eq = (item.audioFilter as AudioFilter.GraphicEQ).copy(
            isEnabled = true,
            graphicEQList = bands.toList()
        )
        presenter.onFilterChanged?.invoke(eq)
    }
}
