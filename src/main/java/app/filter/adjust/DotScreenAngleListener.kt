package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class DotScreenAngleListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Cast throws unless the holder holds a DotScreen filter; the blend slider's value is
        // converted to Float as given, without clamping.
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.DotScreen).copy(
            isModified = true,
            blend = value.toFloat()
        )
        // A null onHideClick means the rebuilt filter is never delivered anywhere.
        callbacks.onHideClick?.invoke(filter)
    }
}
