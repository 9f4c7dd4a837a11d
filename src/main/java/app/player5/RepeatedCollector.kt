package app.player5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ui.touch.SeekDirection

suspend fun CoroutineScope.repeatedCollector(controller: TransitionPreviewFragment, direction: SeekDirection) {
    // Keeps jumping in the given direction until the scope is cancelled.
    repeat(Int.MAX_VALUE) {
        ensureActive()
        (controller.viewModel as PlayerViewModel).jump(direction)
        withContext(Dispatchers.IO) {
            delayTask()
        }
    }
}
