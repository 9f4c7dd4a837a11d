package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import kotlin.math.roundToInt

class KaleidoscopeSegmentsBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.DistortionFilter.Kaleidoscope =
            state.videoFilter as VideoFilter.DistortionFilter.Kaleidoscope
        // Segments are integral; the float slider value is converted with roundToInt
        // before it replaces the count.
        val copy = filter.copy(isModified = true, count = (value as Number).toFloat().roundToInt())
        callbacks.onChange?.invoke(copy)
    }
}
