/*
 * Slider callback that puts the slider value into the selected Bump filter's angle and reports it
 * through onPrimaryValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class BumpListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val bump = (state.videoFilter as VideoFilter.DistortionFilter.Bump)
            .copy(isModified = true, angle = value)

        // The Bump goes out through the primary-value callback; its radius slider uses the
        // secondary one.
        listeners.onPrimaryValueChange?.invoke(bump, value)
    }
}
