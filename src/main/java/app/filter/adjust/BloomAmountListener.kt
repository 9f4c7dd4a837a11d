/*
 * Slider callback that sets the selected Bloom filter's intensity to the slider value and hands
 * the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class BloomAmountListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not a Bloom.
        val bloom = (state.videoFilter as VideoFilter.StyleFilter.Bloom)
            .copy(isModified = true, intensity = value)

        listeners.onFilterChange?.invoke(bloom)
    }
}
