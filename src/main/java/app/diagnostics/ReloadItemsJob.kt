/*
 * Loads and processes all media infos, restores the backup, then runs action on Dispatchers.Main
 * after those calls return.
 */
package app.diagnostics

import app.processing.processList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReloadItemsJob(viewModel: EditorViewModel, action: () -> Unit) {
    val senders = viewModel.mediaFetcher.loadAllMediaInfos()
    senders.processList()
    viewModel.restoreInteractor.restoreBackup()

    withContext(context = Dispatchers.Main) {
        action()
    }
}
