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
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** LutFilterCollector's form: launched as the block of a coroutine (the continuation is the launch's own). */
    constructor(
        viewModel: VideoFiltersViewModel,
        lutFilter: VideoFilter.LutFilter,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, lutFilter)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Waits 100 ms before selecting and another 200 ms before SimpleEvent, so the event
        // follows the selection by at least 200 ms.
        delay(100L)
        viewModel.selectVideoFilter(lutFilter)
        delay(200L)
        viewModel.sendEvent(SimpleEvent.ScrollThumbsToStart)
    }
}
