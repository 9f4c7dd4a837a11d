package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import util.MathUtils

class KaleidoscopeSegmentsBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.DistortionFilter.Kaleidoscope =
            state.videoFilter as VideoFilter.DistortionFilter.Kaleidoscope
        // Segments are integral; the float slider value is converted with MathUtils.floatToInt
        // before it replaces the count.
        val copy = filter.copy(isModified = true, count = MathUtils.floatToInt((value as Number).toFloat()))
        callbacks.onChange?.invoke(copy)
    }
}
