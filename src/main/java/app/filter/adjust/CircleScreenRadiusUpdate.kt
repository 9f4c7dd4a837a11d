/*
 * Copies the held CircleScreen filter with sharpness taken from the Float value, flags it modified
 * and gives it to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class CircleScreenRadiusUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(radius: Float) {
        // The cast fails with ClassCastException for a non-CircleScreen filter.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.CircleScreen)
            .copy(isModified = true, sharpness = radius)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
