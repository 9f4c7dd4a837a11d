package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorFilterContrastListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Cast throws unless the holder holds a ColorFilter; only hue changes (the hue slider's
        // listener), the other values are copied.
        val filter = (holder.videoFilter as VideoFilter.ColorFilter).copy(
            isModified = true,
            hue = value.toFloat()
        )
        // If onHideClick is null, the hue change never leaves this listener.
        callbacks.onHideClick?.invoke(filter)
    }
}
