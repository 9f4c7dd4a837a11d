package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorFilterBrightnessListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Cast throws unless the holder holds a ColorFilter; only gamma changes (the gamma slider's
        // listener), other color settings are copied over.
        val filter = (holder.videoFilter as VideoFilter.ColorFilter).copy(
            isModified = true,
            gamma = value.toFloat()
        )
        // If onHideClick is null, the gamma change is lost without error.
        callbacks.onHideClick?.invoke(filter)
    }
}
