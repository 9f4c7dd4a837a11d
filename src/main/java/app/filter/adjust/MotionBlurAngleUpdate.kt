/*
 * Sets angle from the Float value on a modified copy of the held MotionBlur filter and reports it
 * through onItemShow.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class MotionBlurAngleUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(angle: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.BlurFilter.MotionBlur)
            .copy(isModified = true, angle = angle)
        // The angle is passed unchanged both inside the filter and as the second argument.
        callbacks.onItemShow?.invoke(updatedFilter, angle)
    }
}
