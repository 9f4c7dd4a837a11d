/*
 * Emits one DistortionDelayListener item holding the import result's user video filters through
 * the import service's event emitter.
 */
package app.transfer

import com.pelnodor.luma.service.ImportService
import app.importing.PresetsImportResult

class ImportBundleDispatcher(
    private val importService: ImportService,
    private val request: PresetsImportResult,
) {
    suspend fun dispatch() {
        importService.eventEmitter.emitItem(DistortionDelayListener(request.userVideoFilters))
    }
}
