/*
 * Slider callback that sets the selected UnsharpMask filter's intensity to the slider value and
 * hands the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class UnsharpMaskListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not an UnsharpMask.
        val unsharpMask = (state.videoFilter as VideoFilter.BlurFilter.UnsharpMask)
            .copy(isModified = true, intensity = value)

        listeners.onFilterChange?.invoke(unsharpMask)
    }
}
