/*
 * Assigns the Float value to blend on a modified copy of the held ColorEdges filter and reports
 * that copy through onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class ColorEdgesThresholdUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(threshold: Float) {
        // The holder must contain exactly a NewFor17.ColorEdges filter, or the cast throws.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.NewFor17.ColorEdges)
            .copy(isModified = true, blend = threshold)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
