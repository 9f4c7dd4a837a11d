package app.videofilter

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlinx.coroutines.delay

/**
 * Coroutine body that selects the given [lutFilter] onto the current settings
 * after a small pause, then emits [SimpleEvent].
 */
class DelayedLutFilterApplier(
    private val viewModel: VideoFiltersViewModel,
    private val lutFilter: VideoFilter.LutFilter,
) {
    suspend fun run() {
        // Waits 100 ms before selecting and another 200 ms before SimpleEvent, so the event
        // follows the selection by at least 200 ms.
        delay(100L)
        viewModel.selectVideoFilter(lutFilter)
        delay(200L)
        viewModel.sendEvent(SimpleEvent)
    }
}
