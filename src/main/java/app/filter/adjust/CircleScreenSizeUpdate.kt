/*
 * Copies the held CircleScreen filter with width set to the Float value and sends both the copy
 * and the raw value to onToggleChange.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class CircleScreenSizeUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(size: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.CircleScreen)
            .copy(isModified = true, width = size)
        // The same unscaled size travels alongside the filter, so the receiver sees width twice.
        callbacks.onToggleChange?.invoke(updatedFilter, size)
    }
}
