/*
 * Sets the held UnsharpMask filter's radius to the Float value rounded to an Int, flags the copy
 * modified, and passes it to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlin.math.roundToInt

class UnsharpMaskRadiusUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(radius: Float) {
        // With roundToInt, 3.5 becomes 4 and 3.49 becomes 3; NaN throws IllegalArgumentException.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.BlurFilter.UnsharpMask)
            .copy(isModified = true, radius = radius.roundToInt())
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
