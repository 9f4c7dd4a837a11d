/*
 * Copies the held Delay filter with feedBack taken from the value and isEnabled set to true, then
 * passes it to onFilterChanged; toInt truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class DelayFeedbackSetter(
    private val filterHolder: AudioFilterSettingsModel,
    private val callbackHolder: AudioSettingsAdapter
): Function1<Float, Unit> {
    override fun invoke(factor: Float) {
        val audioFilter = filterHolder.audioFilter as AudioFilter.Delay
        callbackHolder.onFilterChanged?.invoke(
            audioFilter.copy(
                isEnabled = true,
                feedBack = factor.toInt()
            )
        )
    }
}
