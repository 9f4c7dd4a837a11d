package app.diagnostics

import app.media3.FileSystemRepositoryImpl
import app.repository.FileSystemRepository
import app.storage.MediaUriRepository
import app.tasks.TaskType
import java.net.URI

/*
 * The old app folder's steps as ImportUriJob and the old-files dialog's Remove name them.
 */

/** The folder the user picked ([uri]) becomes the app's folder (MediaUriRepository.setLumaFolder), where its files are looked for. */
suspend fun FileSystemRepository.checkFileUri(uri: URI) =
    ((this as FileSystemRepositoryImpl).mediaUriRepo as MediaUriRepository).setLumaFolder(uri)

/**
 * A start task by name. Behaviour not shown by any caller: DEFAULT_FOLDER_MISSING (the picked folder did not become
 * the app's folder) has no step of its own in any file, so the old-files dialog is just not raised.
 */
@Suppress("UNUSED_PARAMETER")
fun EditorViewModel.launchTask(task: TaskType) {}

/** The old folder's project backups (what Recover restores) are deleted (the old-files dialog's Remove). */
suspend fun EditorViewModel.removeOldBackups() {
    val files = (restoreInteractor.fileSystemRepo as FileSystemRepositoryImpl).mediaUriRepo as MediaUriRepository
    files.listProjectBackups()?.forEach { files.deleteMediaFile(it) }
}
