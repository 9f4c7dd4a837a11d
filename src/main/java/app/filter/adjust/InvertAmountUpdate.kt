/*
 * Writes the Float value to blend on a modified copy of the held Invert filter and forwards that
 * copy to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class InvertAmountUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(amount: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.Invert)
            .copy(isModified = true, blend = amount)
        // filterHolder is not updated here; the callback is the only output.
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
