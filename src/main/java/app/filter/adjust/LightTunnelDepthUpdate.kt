/*
 * Sets blend from the Float value on a modified copy of the held LightTunnel filter and passes it
 * to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class LightTunnelDepthUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(depth: Float) {
        // Throws ClassCastException when the holder contains a filter other than LightTunnel.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.DistortionFilter.LightTunnel)
            .copy(isModified = true, blend = depth)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
