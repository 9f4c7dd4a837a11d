/*
 * Checks the Uri through fileSystemRepo, then sets processing when getDefaultFolder reports a
 * folder, otherwise launches the DEFAULT_FOLDER_MISSING task.
 */
package app.diagnostics

import android.net.Uri
import app.tasks.TaskType
import extensions.toJavaUri

internal suspend fun ImportUriJob(
    viewModel: EditorViewModel,
    uri: Uri
) {
    viewModel.fileSystemRepo.checkFileUri(uri.toJavaUri())
    val folderGranted = viewModel.restoreInteractor.fileSystemRepo.mediaUriRepo.getDefaultFolder()
    if (folderGranted) {
        viewModel.setProcessing(true)
    } else {
        viewModel.launchTask(TaskType.DEFAULT_FOLDER_MISSING)
    }
}
