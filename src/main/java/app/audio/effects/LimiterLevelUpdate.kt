/*
 * Stores each Float as releaseTime on an enabled copy of the item's Limiter filter and sends it
 * on; each call starts again from item.audioFilter.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class LimiterLevelUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(level: Float) {
        val limiter = (item.audioFilter as AudioFilter.Limiter).copy(
            isEnabled = true,
            releaseTime = level
        )
        presenter.onFilterChanged?.invoke(limiter)
    }
}
