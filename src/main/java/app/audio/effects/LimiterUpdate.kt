/*
 * Copies the current limiter filter with the Float value as attackTime and passes the copy to the
 * adapter's onFilterChanged listener.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

public class LimiterUpdate(val settingsModel: AudioFilterSettingsModel, val adapter: AudioSettingsAdapter) : Function1<Float, Unit> {
	override fun invoke(parameter: Float) {
		val audioFilter : AudioFilter.Limiter = settingsModel.audioFilter as AudioFilter.Limiter
		val audioFilter1 : AudioFilter.Limiter = audioFilter.copy(isModified = true, isEnabled = true, attackTime = parameter)
		// When onFilterChanged is null the safe call skips it, so the new value is dropped.
		adapter.onFilterChanged?.invoke(audioFilter1)
	}
}
