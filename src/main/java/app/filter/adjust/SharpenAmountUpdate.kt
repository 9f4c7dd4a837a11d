/*
 * Sets sharpness from the Float value on a modified copy of the held Sharpen filter and delivers
 * it through onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class SharpenAmountUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(amount: Float) {
        // Throws ClassCastException when the holder contains a filter that is not a Sharpen.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.BlurFilter.Sharpen)
            .copy(isModified = true, sharpness = amount)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
