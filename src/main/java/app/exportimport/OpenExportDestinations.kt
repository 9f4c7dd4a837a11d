/*
 * Checks that a custom LUT with this id exists and loads the export destinations for LUT presets.
 * It then continues on the main thread with LutPresetExportContinuation.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenExportDestinations(
    private val viewModel: ExportViewModel,
    private val id: Int,
    private val name: String,
) {

    suspend operator fun invoke() {
        // The id is widened to Long for lookup, and a missing LUT returns silently before any
        // destination load.
        viewModel.customPresetsRepo.getCustomLut(id = id.toLong()) ?: return
        val exportWindowState = viewModel.exportDestinationInteractor.loadExportDestinations(
            ExportType.ExportAsPreset.Lut,
        ) as ExportWindowState.ExportDestinationsOpen
        withContext(Dispatchers.Main) { LutPresetExportContinuation(viewModel, id, name, exportWindowState, null).invoke(this, null) }
    }

}
