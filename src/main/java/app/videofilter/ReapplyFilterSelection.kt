package app.videofilter

import app.videofilter2.VideoFilterSettingsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine launched after a user preset was put on the clip: it opens the settings row of
 * the preset's first filter and tracks the selection 300 ms later (cancelling it during the delay
 * skips the tracking). The callers pass the block to launch, with no completion.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReapplyFilterSelection(
    viewModel: VideoFiltersViewModel,
    model: VideoFilterSettingsModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.toggleFilterExpanded(model)
    delay(300L)
    viewModel.trackEvent("VideoFiltersViewModel::selectVideoFilter")
}
