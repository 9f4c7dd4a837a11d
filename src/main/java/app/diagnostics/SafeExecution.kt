/*
 * Runs a storage check as a coroutine block. On an exception it runs the migration-error coroutine
 * with that exception on the main thread, and in every case it then calls onFailure on the main
 * thread.
 */
package app.diagnostics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeExecution(
    private val owner: EditorViewModel,
    private val onFailure: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** EditorViewModel.launchTask launches it as the coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Only Exception is caught; other throwables still propagate after the finally block
            // runs.
            owner.fileSystemRepo.verifyStorage()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                app.diagnostics.MigrationErrorCoroutine(owner, e, null).invokeSuspend(Unit)
            }
        } finally {
            // The callback runs on the main thread whatever the outcome
            withContext(Dispatchers.Main) {
                onFailure()
            }
        }
    }
}
