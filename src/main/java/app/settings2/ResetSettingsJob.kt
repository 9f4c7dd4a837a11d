package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resets the stored settings, marks the state and restarts observing the setting flows.
 */
internal class ResetSettingsJob(private val owner: SettingsViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The launch block DialogActionListener's reset (code 6) starts. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // NonCancellable lets the reset finish even if the caller is cancelled, so storage is not
        // left half cleared.
        withContext(NonCancellable + Dispatchers.IO) {
            ClearStorageJob(owner).invoke()
        }
        // The confirmation closes and so does the app (ProjectSettingsHandler 2 runs the window's onCloseApplication).
        owner.setState(owner.state.copy(isCleanupConfirmationVisible = false, closeApplication = true))
        // The previous job reference is overwritten without being cancelled here. The settings load again from the
        // cleared store (LoadAllJob, as at start; ParallelCleanupJob reads an index the 23 setting flows don't have).
        owner.observePreferencesJob = owner.scope.launch(owner.dispatcher) {
            LoadAllJob(owner).invoke()
        }
    }
}
