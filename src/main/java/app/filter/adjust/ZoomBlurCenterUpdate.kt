/*
 * Sets amount from the Float value on a modified copy of the held ZoomBlur filter and passes the
 * copy and that value to onToggleChange.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class ZoomBlurCenterUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(center: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.BlurFilter.ZoomBlur)
            .copy(isModified = true, amount = center)
        // A null onToggleChange drops the update silently.
        callbacks.onToggleChange?.invoke(updatedFilter, center)
    }
}
