/*
 * Takes a Boolean, stores it as reverseKey on a modified copy of the model's LumaKey filter, sends
 * that copy to onChange, then mirrors the flag on the range view.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.widget.filters.range.LumaRangeView
import app.videofilter2.VideoFilterSettingsModel

class LumaKeyReversedBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
    val rangeView: LumaRangeView
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Unlike the numeric bindings, this one needs a Boolean; any other value, including null,
        // throws.
        val isReversed: Boolean = value as Boolean
        val filter: VideoFilter.KeyFilter.LumaKey = state.videoFilter as VideoFilter.KeyFilter.LumaKey
        val copy = filter.copy(isModified = true, reverseKey = isReversed)
        callbacks.onChange?.invoke(copy)
        // This runs after the callback and receives the same flag, so the view shows what was just
        // sent.
        rangeView.setReversed(isReversed)
    }
}
