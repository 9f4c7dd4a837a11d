/*
 * Slider callback that converts the slider value into the selected ChromaKey filter's integer
 * spillSuppression and reports the marked copy through onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import util.toIntValue

internal class ChromaKeyThresholdListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val chromaKey = (state.videoFilter as VideoFilter.KeyFilter.ChromaKey)
            .copy(isModified = true, spillSuppression = value.toIntValue())

        listeners.onFilterChange?.invoke(chromaKey)
    }
}
