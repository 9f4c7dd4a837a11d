/*
 * Reads the window name and type and the current selection from the view model's state. It then
 * runs an UpdateWindowNotesAction on Dispatchers.IO with the project info interactor and those
 * values, and suspends until the action finishes.
 */
package app.player4

import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.projectinfo2.UpdateWindowNotesAction

class InfoWindowRefreshCoroutine(
    private val viewModel: PlayerViewModel,
    private val windowName: String,
    private val windowType: InfoWindowType?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val projectInfoInteractor = viewModel.projectInfoInteractor
        val name = windowName
        val type = windowType
        // The four selection values are read once, on the calling dispatcher, before the thread
        // switch. The action therefore works with the selection as it was at launch.
        val selectedMediaUris = viewModel.state.selectedMediaUris
        val selectedFileUris = viewModel.state.selectedFileUris
        val transitionEffectId = viewModel.state.transitionEffectId
        val selectedTitleIds = viewModel.state.selectedTitleIds
        // type!! is evaluated as an argument before withContext runs. A missing window type throws
        // NullPointerException here and never reaches the IO dispatcher.
        withContext(
            Dispatchers.IO,
            UpdateWindowNotesAction(
                type!!,
                projectInfoInteractor,
                name,
                selectedMediaUris,
                selectedFileUris,
                transitionEffectId,
                selectedTitleIds
            )
        )
    }
}
