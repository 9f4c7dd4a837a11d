/*
 * Exports a user filter as a preset: it returns silently when no filter has that id, loads preset
 * destinations, and selects the preset on the main dispatcher. A destinations result other than
 * `ExportDestinationsOpen` makes the cast throw.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExportViewModel.exportPresetContinuation(veldaDexEffectId: Int, name: String) {
    // The filter is only checked for existence; its value is discarded.
    presetsRepo.getUserVeldaDexFilterById(veldaDexEffectId) ?: return
    val destinations = exportDestinationInteractor.loadExportDestinations(
        ExportType.ExportAsPreset.VeldaDexEffectPreset,
    ) as ExportWindowState.ExportDestinationsOpen
    withContext(Dispatchers.Main) {
        selectPreset(veldaDexEffectId, name, destinations)
    }
}
