/*
 * Routes an export request to one of three export paths by its export type. Each path runs inside
 * its own coroutineScope, so this returns only after that work and its children finish. Any
 * Throwable raised on a path becomes an ErrorState event on the service's event emitter instead of
 * propagating.
 */
package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.coroutineScope

suspend fun ExportDispatchCoroutine(
        params: ExportRequest,
        exportService: ExportService
) {
    try {
        val exportType = params.exportType
        // A type that matches no branch exports nothing and emits no event.
        when {
            exportType is ExportType.ExportAsMedia -> {
                coroutineScope {
                    exportTarget(
                            exportService,
                            exportType,
                            params,
                            this
                    )
                }
            }

            (exportType is ExportType.LumaFusionProjectPackage ||
                    exportType == ExportType.SupportProjectUpload) -> {
                coroutineScope {
                    exportProjectPackage(
                            exportService,
                            params,
                            this
                    )
                }
            }

            exportType is ExportType.ExportAsPreset -> {
                coroutineScope {
                    ExportPresetCoroutine(
                            params,
                            exportService
                    )
                }
            }
        }
    } catch (ex: Throwable) {
        exportService.eventEmitter.emit(ErrorState(ex))
    }
}
