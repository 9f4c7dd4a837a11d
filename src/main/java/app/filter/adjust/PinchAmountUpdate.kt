/*
 * Writes the Float value into scale on a modified copy of the held Pinch filter and hands it to
 * onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class PinchAmountUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(amount: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.DistortionFilter.Pinch)
            .copy(isModified = true, scale = amount)
        // When onHideClick is null nothing happens and filterHolder stays as it was.
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
