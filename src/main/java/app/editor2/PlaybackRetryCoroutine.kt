/*
 * Jumps the preview's view model in one seek direction again and again, waiting playbackRetryDelay
 * between jumps, until the calling scope is cancelled.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ui.touch.SeekDirection

suspend fun CoroutineScope.PlaybackRetryCoroutine(fragment: VideoPreviewFragment, direction: SeekDirection) {
    repeat(Int.MAX_VALUE) {
        // Throws CancellationException once the scope is cancelled, ending the loop.
        ensureActive()
        fragment.viewModel.jumpByDirection(direction)
        withContext(Dispatchers.IO) {
            delay(playbackRetryDelay)
        }
    }
}
