/*
 * Resets the path's stored state on the IO dispatcher and waits for the file list to reload. It
 * then launches the add/edit-source step in the view model's scope.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ResetAndLaunchImport(
    private val path: ExportImportPath,
    private val viewModel: ImportViewModel,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { LaunchPathSource(path, viewModel)() }
        // join() waits for the reload job, so the next step starts on the new file list.
        viewModel.loadFiles(viewModel.importType).join()
        // launch does not wait, so this method returns before that step finishes.
        viewModel.scope.launch(
            ExportCoroutineContext(viewModel, path)
        ) {
            AddEditSourceContinuation(path = path, viewModel = viewModel).execute()
        }
    }

    /** Runs [invoke]; the view model starts these steps through execute(). */
    suspend fun execute() = invoke()
}
