/*
 * Turns a Float value into a copy of the current distortion filter with that cubicTerm and passes
 * it to the adapter's onFilterChanged listener.
 */
package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

public class DistortionUpdate2(val settingsModel: AudioFilterSettingsModel, val adapter: AudioSettingsAdapter) : Function1<Float, Unit> {
	override fun invoke(parameter: Float) {
		// The cast throws ClassCastException if the model currently holds a different filter kind.
		val audioFilter : AudioFilter.Distortion = settingsModel.audioFilter as AudioFilter.Distortion
		val audioFilter1 : AudioFilter.Distortion = audioFilter.copy(isModified = true, isEnabled = true, cubicTerm = parameter)
		adapter.onFilterChanged?.invoke(audioFilter1)
	}
}
