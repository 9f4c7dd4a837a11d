package app.videofilter

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlinx.coroutines.delay

/**
 * Coroutine body that selects the saved LUT filter on the current clip.
 */
class LutFilterApplier(
    private val viewModel: VideoFiltersViewModel,
    private val lutFilter: VideoFilter.LutFilter,
) {
    suspend fun run() {
        // The pauses space the selection from the event; shortening them changes what observers
        // see between the two calls.
        delay(100L)
        viewModel.selectVideoFilter(lutFilter)
        delay(200L)
        viewModel.sendEvent(SimpleEvent.ScrollThumbsToStart)
    }
}
