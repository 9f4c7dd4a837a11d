/*
 * Sets the held BoxBlur filter's radius to the Float value rounded to an Int, marks the copy
 * modified, and passes it to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlin.math.roundToInt

class BoxBlurRadiusUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(radius: Float) {
        // roundToInt rounds halves up, so 2.5 becomes 3 and 2.4 becomes 2; NaN throws.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.BlurFilter.BoxBlur)
            .copy(isModified = true, radius = radius.roundToInt())
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
