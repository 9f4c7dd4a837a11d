/*
 * Opens export destinations for a saved user video effect, and does nothing when no filter with
 * filterId exists. Once destinations load, it continues on the main dispatcher through
 * VideoEffectPresetExportContinuation with the loaded window state.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportVideoEffectPresetFlow(
    private val presenter: ExportViewModel,
    private val filterId: Int,
    private val presetName: String
) {
    suspend operator fun invoke() {

        presenter.presetsRepo.getUserVideoFilterById(filterId) ?: return
        val dataState = presenter.exportDestinationInteractor.loadExportDestinations(ExportType.ExportAsPreset.VideoEffectPreset)
        // A destinations state that is not open throws ClassCastException here.
        val data = dataState as ExportWindowState.ExportDestinationsOpen
        withContext(Dispatchers.Main) {
            VideoEffectPresetExportContinuation(
                presenter,
                filterId,
                presetName,
                data, null
            ).invoke(this, null)
        }
    }
}
