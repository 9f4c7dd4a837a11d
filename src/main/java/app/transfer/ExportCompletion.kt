package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The media export's progress (exportTarget hands it to ExportInteractor.tryToExportProjectMedia): each share
 * of the render done (0..1) is published as the writing state of [exportType], a percent; a cancelled
 * export stops at the next report.
 */
class ExportCompletion(
    private val scope: CoroutineScope,
    private val service: ExportService,
    private val exportType: ExportType,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        scope.ensureActive()
        service.stateEmitter.update(ExportOptions(exportType, progress = (progress * 100).toInt()))
    }
}
