/*
 * Uses the Float value as blend on a modified copy of the held Pinch filter and passes the copy to
 * onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class PinchSmoothnessUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(smoothness: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.DistortionFilter.Pinch)
            .copy(isModified = true, blend = smoothness)
        // Only the callback receives the change; nothing is written back to filterHolder.
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
