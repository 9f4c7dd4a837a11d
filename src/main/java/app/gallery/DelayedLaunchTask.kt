package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedLaunchTask(
    private val action: () -> Unit
) {
    suspend operator fun invoke() {
        // Waits 50 ms before the action runs on the main dispatcher.
        delay(50)

        withContext(Dispatchers.Main) {
            action()
        }
    }
}
