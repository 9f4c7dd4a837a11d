package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorFilterBrightnessListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Cast throws unless the holder holds a ColorFilter; only brightness changes, other color
        // settings are copied over.
        val filter = (holder.videoFilter as VideoFilter.ColorFilter).copy(
            isModified = true,
            brightness = value.toFloat()
        )
        // If onHideClick is null, the brightness change is lost without error.
        callbacks.onHideClick?.invoke(filter)
    }
}
