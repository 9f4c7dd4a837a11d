/*
 * Copies the current parametric EQ filter with the Float value as q and passes it to the adapter's
 * onFilterChanged listener.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

public class ParametricEqUpdate1(val settingsModel: AudioFilterSettingsModel, val adapter: AudioSettingsAdapter) : Function1<Float, Unit> {
	override fun invoke(parameter: Float) {
		val audioFilter : AudioFilter.ParametricEQ = settingsModel.audioFilter as AudioFilter.ParametricEQ
		// The copy also sets isModified and isEnabled, so any change enables the filter.
		val audioFilter1 : AudioFilter.ParametricEQ = audioFilter.copy(isModified = true, isEnabled = true, q = parameter)
		adapter.onFilterChanged?.invoke(audioFilter1)
	}
}
