/*
 * Slider callback that stores the slider value as the selected ChromaKey filter's brightnessRange
 * and reports the marked copy through onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ChromaKeyIntensityListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not a ChromaKey.
        val chromaKey = (state.videoFilter as VideoFilter.KeyFilter.ChromaKey)
            .copy(isModified = true, brightnessRange = value)

        listeners.onFilterChange?.invoke(chromaKey)
    }
}
