/*
 * Sets the Float radius, unrounded, on a modified copy of the held EdgeWork filter and hands it to
 * onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class EdgeWorkRadiusUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(radius: Float) {
        // Unlike the BoxBlur and UnsharpMask updates, the radius here stays a Float.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.EdgeWork)
            .copy(isModified = true, radius = radius)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
