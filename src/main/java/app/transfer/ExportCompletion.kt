package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The media export's progress (exportTarget hands it to ExportInteractor.tryToExportProjectMedia): each share
 * of the render done (0..1) is published as the writing state of [exportType], a percent, with the [duration]
 * (ms) and [frameRate] of what is written (the writing dialog shows the time written of the duration, as the
 * first-commit exportRequest publishes them); a cancelled export stops at the next report.
 */
class ExportCompletion(
    private val scope: CoroutineScope,
    private val service: ExportService,
    private val exportType: ExportType,
    private val duration: Long,
    private val frameRate: Float,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        scope.ensureActive()
        service.stateEmitter.update(ExportOptions(exportType, duration, frameRate, (progress * 100).toInt()))
    }
}
