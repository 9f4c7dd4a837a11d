/*
 * Slider callback that puts the slider value into the selected Bump filter's radius and reports it
 * through onSecondaryValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class BumpValueListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val bump = (state.videoFilter as VideoFilter.DistortionFilter.Bump)
            .copy(isModified = true, radius = value)

        // The Bump goes out through the secondary-value callback; its angle slider uses the
        // primary one.
        listeners.onSecondaryValueChange?.invoke(bump, value)
    }
}
