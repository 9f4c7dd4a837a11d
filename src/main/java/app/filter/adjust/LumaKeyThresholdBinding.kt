package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import util.MathUtils

class LumaKeyThresholdBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.KeyFilter.LumaKey = state.videoFilter as VideoFilter.KeyFilter.LumaKey
        // Threshold is stored as an integer, so the slider float is converted by
        // MathUtils.floatToInt before copying.
        val copy = filter.copy(isModified = true, erosionDistance = MathUtils.floatToInt((value as Number).toFloat()))
        callbacks.onChange?.invoke(copy)
    }
}
