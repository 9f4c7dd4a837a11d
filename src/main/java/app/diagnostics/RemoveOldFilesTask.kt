package app.diagnostics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivityDialogClickListener case 1 ("remove" the old Luma folder's files): deletes its project
 * backups (what Recover would restore), clears the media URI cache, then hands the callback over on Main (StartupInitializer). Launched on IO as a
 * coroutine block.
 */
class RemoveOldFilesTask(
    private val viewModel: EditorViewModel,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeOldBackups()
        StartupInitializer(viewModel, callback).run()
    }
}
