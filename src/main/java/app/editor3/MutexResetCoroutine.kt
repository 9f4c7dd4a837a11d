/*
 * Clears the view model's mutexTask while holding mutexLock, so the reset waits for any current
 * holder of the lock.
 */
package app.editor3

import kotlinx.coroutines.sync.withLock

class MutexResetCoroutine(
    private val viewModel: EditorViewModel,
) {

    suspend fun reset() {
        viewModel.mutexLock.withLock {
            viewModel.mutexTask = null
        }
    }
}
