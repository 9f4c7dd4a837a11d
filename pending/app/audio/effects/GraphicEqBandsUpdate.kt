package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

/**
 * Turns a new list of band values into an enabled copy of the item's GraphicEQ filter and reports
 * it.
 */
class GraphicEqBandsUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<List<Float>, Unit> {

    override operator fun invoke(bands: List<Float>) {
        val eq = (item.audioFilter as AudioFilter.GraphicEQ).copy(
            enabled = true,
            bands = cl.t_2.o1(bands)
        )
        presenter.onFilterChanged?.invoke(eq)
    }
}
