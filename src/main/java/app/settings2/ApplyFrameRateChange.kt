/*
 * Reloads the current project for a new frame rate, then opens the completion dialog with the
 * reloaded project's name and frame rate.
 */
package app.settings2

import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun SettingsViewModel.applyFrameRateChange(frameRateType: FrameRateType) {
    delay(100)
    // Returns without reloading when no project is loaded.
    projectInteractor.projectFlow.first() ?: return
    projectInteractor.loadProjectForFrameRate(frameRateType)
    // Reads the flow again so the dialog shows the project after the reload; a null here also
    // skips the dialog.
    val newProjectWithItems = projectInteractor.projectFlow.first() ?: return
    updateState {
        copy(
            changeFrameRateCompletedDialogState = ChangeFrameRateCompletedDialogState.Opened(
                newProjectWithItems.name,
                newProjectWithItems.frameRateType
            )
        )
    }
}
