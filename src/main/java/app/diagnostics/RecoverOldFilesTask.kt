package app.diagnostics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivityDialogClickListener case 0 ("recover" the old Luma folder's files): loads the media
 * infos, restores the backup, then runs the callback on Main (ReloadItemsJob). Launched on IO as a
 * coroutine block.
 */
class RecoverOldFilesTask(
    private val viewModel: EditorViewModel,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReloadItemsJob(viewModel, callback)
}
