/*
 * Slider callback that sets the selected Crystallize filter's radius and reports both the copy and
 * the raw value through onDistortionChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class CrystallizeValueListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val crystallize = (state.videoFilter as VideoFilter.DistortionFilter.Crystallize)
            .copy(isModified = true, radius = value)

        // The raw value is passed as well as the filter, which already holds it as radius.
        listeners.onDistortionChange?.invoke(crystallize, value)
    }
}
