package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

/**
 * Replaces the whole list of band center frequencies at once. An empty list is passed through as
 * empty.
 */
class NBandEQBandsSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<List<Float>, Unit> {
    override fun invoke(factor: List<Float>) {
        // Throws ClassCastException if the held filter is not NBandEQ.
        val audioFilter = filterHolder.audioFilter as AudioFilter.NBandEQ
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                bandCenterFrequenciesHz = factor.toList()
            )
        )
    }
}
