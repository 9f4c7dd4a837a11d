/*
 * Sets volume to the raw value on a copy of the held Volume filter and forwards it to
 * onFilterChanged; unlike the other setters, it keeps isEnabled as held.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class VolumeSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Volume
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                volume = factor
            )
        )
    }
}
