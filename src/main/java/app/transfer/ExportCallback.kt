package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The project package's progress (exportProjectPackage hands it to ExportInteractor.tryToExportProject): each
 * share of the archive written (0..1) is published as the package's writing state, a percent.
 */
class ExportCallback(
    private val coroutineScope: CoroutineScope,
    private val service: ExportService,
) : ProgressListener {
    override fun onProgress(progress: Float) {
        coroutineScope.ensureActive()
        service.stateEmitter.update(ExportOptions(ExportType.LumaFusionProjectPackage, progress = (progress * 100).toInt()))
    }
}
