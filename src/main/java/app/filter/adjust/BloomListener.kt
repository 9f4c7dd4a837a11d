/*
 * Slider callback that turns the slider value into the selected Bloom filter's integer radius and
 * reports the marked copy through onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import util.toIntValue

internal class BloomListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val bloom = (state.videoFilter as VideoFilter.StyleFilter.Bloom)
            .copy(isModified = true, radius = value.toIntValue())

        listeners.onFilterChange?.invoke(bloom)
    }
}
