/*
 * Replaces bandEQList on an enabled copy of the held NBandEQ filter with the given bands and sends
 * the copy to onFilterChanged.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ

class NBandEQBandsSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<List<BandEQ>, Unit> {
    /**
     * toList builds a new list but reuses the same BandEQ items, so later changes to the caller's
     * list do not reach the filter.
     */
    override fun invoke(factor: List<BandEQ>) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.NBandEQ
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                bandEQList = factor.toList()
            )
        )
    }
}
