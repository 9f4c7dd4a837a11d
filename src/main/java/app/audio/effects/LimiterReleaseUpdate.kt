/*
 * Puts each incoming Float into limitingAmount of the item's Limiter filter, forces isEnabled to
 * true and reports the copy through onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class LimiterReleaseUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function1<Float, Unit> {

    override operator fun invoke(release: Float) {
        val limiter = (item.audioFilter as AudioFilter.Limiter).copy(
            isEnabled = true,
            limitingAmount = release
        )
        presenter.onFilterChanged?.invoke(limiter)
    }
}
