package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles an audio-preset export request.
 *
 * Fetches the user audio filter by [presetId]. If it is found, it loads the
 * [ExportType.ExportAsPreset.AudioEffectPreset] export destinations and
 * applies them on the main dispatcher.
 */
internal class ExportPresetCoroutine(
    private val viewModel: ExportViewModel,
    private val presetId: Int,
    private val presetName: String,
) {
    /**
     * Loads the preset by [presetId]. If it is found, this builds the
     * audio-effect preset export destination window and moves the
     * ViewModel's export state to it.
     */
    suspend fun run() {
        // 1. Load the preset by ID to confirm it exists
        val preset = viewModel.presetsRepo.getUserAudioFilterById(presetId)
            ?: return

        // 2. Build the audio-effect preset export destination window
        val destState = viewModel.exportDestinationInteractor
            .loadExportDestinations(ExportType.ExportAsPreset.AudioEffectPreset)
            as ExportWindowState.ExportDestinationsOpen

        // 3. On the main dispatcher, set the window state and update the
        //    ViewModel state
        withContext(Dispatchers.Main) {
            // The undo stack and the view state are both updated on the main dispatcher, so
            // observers see them change together.
            viewModel.undoStack.setWindowState(destState)
            // The state is read here, after the suspending loads, so changes made in the meantime
            // are kept.
            val currentState = viewModel.getState()
            val newState = currentState.copy(
                exportWindowState = destState,
                preset = ExportingPreset(presetId, presetName, ExportType.ExportAsPreset.AudioEffectPreset),
            )
            viewModel.setViewState(newState)
        }
    }
}
