/*
 * Copies the held LightTunnel filter with rotation set to the Float value, then gives the copy and
 * that value to onItemShow.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class LightTunnelHeightUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(height: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.DistortionFilter.LightTunnel)
            .copy(isModified = true, rotation = height)
        // The raw height is passed along unchanged as the second argument.
        callbacks.onItemShow?.invoke(updatedFilter, height)
    }
}
