/*
 * Copies the held MotionBlur filter with radius taken from the Float value and forwards the copy
 * and value to onTitleChange.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class MotionBlurDistanceUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(distance: Float) {
        // The holder must contain a MotionBlur, or the cast throws ClassCastException.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.BlurFilter.MotionBlur)
            .copy(isModified = true, radius = distance)
        callbacks.onTitleChange?.invoke(updatedFilter, distance)
    }
}
