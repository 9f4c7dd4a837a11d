/*
 * Exports a project as a project package and hands the produced file to ExportService.runExport.
 * The state is first set to an intermediate project-package export. The interactor then builds the
 * file while an ExportCallback reports progress into the given scope. A null file ends the run
 * without any hand-off.
 */
package app.transfer

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal suspend fun exportProjectPackage(
    service: ExportService,
    exportRequest: ExportRequest,
    coroutineScope: CoroutineScope

) {
    service.stateEmitter.update(
        ExportOptions(
            exportType = ExportType.LumaFusionProjectPackage,
            isIntermediate = true
        )
    )

    val file: File? = service.exportInteractor.tryToExportProject(
        projectId = exportRequest.entityId,
        settings = exportRequest.settings as ExportSettings.ExportProjectSettings,
        progressListener = ExportCallback(
            coroutineScope =  coroutineScope,
            service = service
        )
    )

    l3.N(coroutineScope)

    if(file == null) return

    ExportService.runExport(
        exportType = exportRequest.exportType,
        exportRequest = exportRequest,
        service = service,
        file = file
    )
}
