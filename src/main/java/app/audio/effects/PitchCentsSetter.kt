/*
 * Stores the raw value in overlap on an enabled copy of the held Pitch filter and passes the copy
 * to onFilterChanged; all other Pitch fields are carried over.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class PitchCentsSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Pitch
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                overlap = factor
            )
        )
    }
}
