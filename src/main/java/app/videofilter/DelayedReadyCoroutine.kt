/*
 * Waits one second, then sets the view model's isUpdating flag to true.
 */
package app.videofilter

import kotlinx.coroutines.delay

class DelayedReadyCoroutine(private val viewModel: VideoFiltersViewModel) {

    suspend fun run() {
        delay(1000L)
        viewModel.isUpdating = true
    }
}
